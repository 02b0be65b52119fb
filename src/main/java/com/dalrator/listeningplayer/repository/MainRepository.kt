/*
 * Wraps two injected services: one call turns the login service's config result into app version
 * info, and the other queries VIP status only when the persisted "is_logged" flag is true.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.persistence.persistence
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.api.UserService
import com.dalrator.listeningplayer.model.AppVersionInfo
import javax.inject.Inject

class MainRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var userService: UserService

    /**
     * 获取最新的APP版本信息
     */
    suspend fun queryLatestAppVersionInfo(): AppVersionInfo {
        val appConfigResponse = loginService.getConfig()
        val appConfig = appConfigResponse.result
        return AppVersionInfo.fromAppConfig(appConfig)
    }

    suspend fun checkToken() {
        val is_logged: Boolean =
            persistence.getBoolean("is_logged")
        if (is_logged) {
            // The VIP status result is read but neither returned nor stored, so callers learn only
            // whether the call throws.
            userService.queryVipStatus().result
        }
    }
}
