/*
 * Backs login: each public method runs one LoginRepository call inside the base launch block and
 * posts true to a LiveData flag once that call returns.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.api.requestEntiry.GetCodeParams
import com.dalrator.listeningplayer.repository.LoginRepository
import javax.inject.Inject

class LoginViewModel @Inject constructor(
    private val loginRepository: LoginRepository
) : BaseViewModel() {

    val getCodeSuccess = MutableLiveData<Boolean>()
    /**
     * Both login paths post to this flag, so observers cannot tell a code login from a password
     * login.
     */
    val loginSuccess = MutableLiveData<Boolean>()


    fun getCode(mobile: String) {
        launch(loadingMsg = "获取验证码") {
            loginRepository.getCode(mobile,GetCodeParams.TYPE_LOGIN_BY_CODE)
            // Reached only if getCode returns normally; false is never posted.
            getCodeSuccess.postValue(true)
        }
    }

    fun loginByCode(mobile: String, code: String) {
        launch(loadingMsg = "登录中") {
            loginRepository.loginByCode(mobile, code)
            loginSuccess.postValue(true)
        }
    }

    fun loginByPwd(mobile: String, pwd: String)
    {
        launch(loadingMsg = "登录中") {
            loginRepository.loginByPwd(mobile, pwd)
            loginSuccess.postValue(true)
        }
    }
}
