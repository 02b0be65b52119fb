/*
 * Drives the change-password screen: getCode asks LoginRepository to send a code of the
 * change-password type to the mobile and flags getCodeSuccess, then changePwd submits the mobile,
 * code and new password, shows a toast and closes the page.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.api.requestEntiry.GetCodeParams
import com.dalrator.listeningplayer.repository.LoginRepository
import javax.inject.Inject

class ChangePwdViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseViewModel() {
    val getCodeSuccess = MutableLiveData<Boolean>()
    fun getCode(mobile: String) {
        launch(loadingMsg = "获取验证码") {
            loginRepository.getCode(mobile, GetCodeParams.TYPE_CHANGE_PWD)
            // This is set only after the repository call returns, so it never fires if that call
            // throws.
            getCodeSuccess.postValue(true)
        }
    }

    fun changePwd(mobile: String, code: String, pwd: String) {
        launch(loadingMsg = "修改密码") {
            loginRepository.changePwd(mobile, code, pwd)
            showToast("密码修改成功")
            finishPage()
        }
    }
}
