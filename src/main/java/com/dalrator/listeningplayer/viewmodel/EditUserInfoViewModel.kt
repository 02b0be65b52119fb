/*
 * Loads the current user into the user LiveData and passes avatar and nickname edits to
 * EditUserInfoRepository, each inside a launch block; the edit calls never update user, so
 * observers see new values only after requestUserInfo runs again.
 */
package com.dalrator.listeningplayer.viewmodel

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.repository.EditUserInfoRepository
import java.io.File
import javax.inject.Inject

class EditUserInfoViewModel @Inject constructor(
    private val repository: EditUserInfoRepository
) : BaseViewModel() {

    val user = MutableLiveData<User>()

    fun requestUserInfo() {
        launch {
            val userInfo = repository.getUserInfo()
            user.postValue(userInfo)
        }
    }

    fun updateAvatar(outputImageFile: File?) {
        // A null file starts nothing, not even the loading message.
        outputImageFile?.let {
            launch(loadingMsg = "上传头像中") {
                repository.updateAvatar(it, true)
            }
        }

    }

    fun updateAvatar(uri: Uri) {
        launch(loadingMsg = "上传头像中") {
            repository.updateAvatar(uri)
        }
    }

    fun updateNickName(text: String) {
        launch {
            repository.updateNickName(text)
        }
    }
}
