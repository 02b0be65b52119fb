/*
 * Serves user-related data: the local user, a persisted login flag, and suspend calls to the login
 * and user services. Each of those calls unwraps the response's result. The service fields are
 * field-injected, so these methods must run only after injection, or lateinit access throws.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.persistence.persistenceBoolean
import com.prilania.retrofit.download.RetrofitDownloader
import com.dalrator.listeningplayer.api.LoginService
import com.dalrator.listeningplayer.api.UserService
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.entity.VipStatus
import com.dalrator.listeningplayer.model.AppVersionInfo

import javax.inject.Inject

/** 用户相关 */
class MineRepository @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    @Inject
    lateinit var loginService: LoginService

    @Inject
    lateinit var userService: UserService

    /**
     * This flag is read-only here, stored under "is_logged" and false until written elsewhere.
     */
    val isLogged by persistenceBoolean("is_logged", false)

    /** 本地用户信息 */
    fun getUserInfo() = User.local

    /** 查询最新App版本号 */
    suspend fun queryLatestAppVersionInfo(): AppVersionInfo = loginService.getConfig().result.let {
        // The app version info is built from the same config that queryConfig returns.
        AppVersionInfo.fromAppConfig(it)
    }

    /** 获取初始配置 */
    suspend fun queryConfig() = loginService.getConfig().result

    /** Vip状态 */
    suspend fun queryVipStatus(): VipStatus {
        return userService.queryVipStatus().result
    }

    /** 删除用户 */
    suspend fun deleteUser() {
        userService.deleteUser().result
    }
}
