/*
 * Checks for app updates on request and re-checks the token on every resume, both through launch
 * with showLoading set to false.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.model.AppVersionInfo
import com.dalrator.listeningplayer.repository.MainRepository
import javax.inject.Inject

class MainViewModel @Inject constructor(private val repository: MainRepository) : BaseViewModel() {

    val latestApkVersionInfo = MutableLiveData<AppVersionInfo>()

    fun verifyUpdateApp() {
        launch(showLoading = false) {
            val info = repository.queryLatestAppVersionInfo()
            // Nothing is posted otherwise, so observers only receive infos needing an update.
            if (info.needUpdate) {
                latestApkVersionInfo.postValue(info)
            }
        }
    }

    /**
     * Runs each time the observed lifecycle resumes, so the token check repeats.
     */
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        checkToken()
    }


    private fun checkToken() {
        launch(showLoading = false) {
            repository.checkToken()
        }
    }
}
