package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.prilania.persistence.persistence
import com.dalrator.listeningplayer.AppServiceImpl
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.entity.VipStatus
import com.dalrator.listeningplayer.model.AppConfig
import com.dalrator.listeningplayer.model.AppVersionInfo
import com.dalrator.listeningplayer.repository.MineRepository
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Holds the "mine" screen state; each request posts its result to LiveData, so observers get the
 * value after the background call returns rather than synchronously.
 */
class MineViewModel @Inject constructor(private val repository: MineRepository) : BaseViewModel() {

    /**
     * 登录状态
     */
    val isLogged = MutableLiveData<Boolean>()

    /**
     * 用户信息
     */
    val user = MutableLiveData<User>()

    /**
     * apk版本信息
     */
    val latestApkVersionInfo = MutableLiveData<AppVersionInfo>()

    /**
     * vip信息
     */
    val vipInfo = MutableLiveData<VipStatus>()

    /**
     * 获取配置
     */
    val appConfig = MutableLiveData<AppConfig>()

    /**
     * 检查登录状态
     */
    fun checkLoginStatus() {
        launch(showLoading = false) {
            isLogged.postValue(repository.isLogged())
        }
    }

    /**
     * 获取用户信息
     */
    fun requestUserInfo() {
        // Skipped entirely when the stored "is_logged" flag is false, so user keeps its last value
        // instead of being cleared.
        if (persistence.getBoolean("is_logged")) {
            launch(showLoading = false) {
                user.postValue(repository.getUserInfo())
            }
        }
    }

    /**
     * 获取配置
     */
    fun queryConfig() {
        if (persistence.getBoolean("is_logged")) {
            launch {
                appConfig.postValue(repository.queryConfig())
            }
        }
    }

    /**
     * VIP status is refetched on every resume, so a purchase made on another screen shows up when
     * the user returns.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        queryVipStatus()
    }

    /**
     * 获取会员信息
     */
    private fun queryVipStatus() {
        if (persistence.getBoolean("is_logged")) {
            launch(showLoading = false) {
                vipInfo.postValue(repository.queryVipStatus())
            }
        }
    }

    /**
     * 检查版本更新
     */
    fun verifyUpdateApp() {
        launch(loadingMsg = "检查更新中") {
            val result = repository.queryLatestAppVersionInfo()
            // Only a version that needs an update is posted; otherwise observers see no change and
            // just the toast appears.
            if (result.needUpdate) {
                latestApkVersionInfo.postValue(result)
            } else {
                withContext(Dispatchers.IO) {
                    showToast("已是最新版本")
                }
            }
        }
    }

    /**
     * 删除用户信息
     */
    fun deleteUser() {
        launch(loadingMsg = "删除账户中") {
            repository.deleteUser()
            // Logout runs on the main thread and only after deleteUser returns; if deletion
            // throws, logout is never reached.
            withContext(Dispatchers.Main) {
                AppServiceImpl.performLogout()
            }
        }
    }
}
