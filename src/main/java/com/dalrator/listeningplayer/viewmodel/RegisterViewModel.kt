/*
 * Drives registration: each action runs a LoginRepository call inside launch with a loading
 * message, then posts true to its success LiveData.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.api.requestEntiry.GetCodeParams
import com.dalrator.listeningplayer.repository.LoginRepository
import javax.inject.Inject

class RegisterViewModel @Inject constructor(private val loginRepository: LoginRepository) :BaseViewModel(){

    val getCodeSuccess = MutableLiveData<Boolean>()
    val registerSuccess = MutableLiveData<Boolean>()

    fun getCode(mobile:String){
        launch(loadingMsg = "获取验证码"){
            // The flag is posted only after this call returns, so an exception leaves
            // getCodeSuccess unchanged.
            loginRepository.getCode(mobile,GetCodeParams.TYPE_REGISTER)
            getCodeSuccess.postValue(true)
        }
    }
    /**
     * Marks registration as successful without calling the repository.
     */
    fun test(){
        registerSuccess.postValue(true)
    }

    fun register(mobile:String,code:String,pwd:String){
        launch(loadingMsg = "注册"){
            loginRepository.register(mobile, code, pwd)
            registerSuccess.postValue(true)
        }
    }

}
