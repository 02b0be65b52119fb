/*
 * Updates the user's avatar and nickname through the injected UserService, then saves the new
 * value in persistence and posts "REFERSH_USER_INFO" as true so listeners reload user info. The
 * Uri overload resolves the picked image to a file path and passes it to the File overload. The
 * File overload tries to compress the image, then uploads it as a multipart part named "file". The
 * `userService` field must be injected before any of these suspend functions run.
 */
package com.dalrator.listeningplayer.repository

import android.net.Uri
import com.prilania.architecture.core.BaseRepository
import com.prilania.liveeventbus.LiveEventBus
import com.prilania.persistence.persistence
import com.prilania.tools.application
import com.dalrator.listeningplayer.api.UserService
import com.dalrator.listeningplayer.api.requestEntiry.UpdateMobileOrNameParams
import com.dalrator.listeningplayer.entity.UpdateAvatarResult
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.model.FileChooser
import id.zelory.compressor.Compressor
import java.io.File
import javax.inject.Inject
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class EditUserInfoRepository @Inject constructor(): BaseRepository() {
    @Inject
    lateinit var userService: UserService

    suspend fun updateAvatar(outputImageFile: File, deleteCacheImageFile: Boolean) {
        var file = outputImageFile
        // Set when a compressed copy was made, which is deleted after upload
        var ok = true
        try {
            // If compression throws, the original file is uploaded instead.
            file = Compressor.compress(application, outputImageFile)
        }catch (e: Exception) {
            file = outputImageFile
            ok = false
        }
        val requestBody = file.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val multipartBody = MultipartBody.Part.createFormData("file", file.name, requestBody)
        val result = userService.updateAvatar(multipartBody)
        // If the upload or this cast throws, no file is deleted and nothing is saved or posted.
        val uploadImageResult = result.result as UpdateAvatarResult
        if(ok) {
            // This deletes only the compressed copy, never the caller's file.
            file.delete()
        }
        // The Uri overload passes false, so the user's chosen file is kept.
        if(deleteCacheImageFile) {
            outputImageFile.delete()
        }
        persistence.saveString("user_avatar", uploadImageResult.avatarUrl)
        LiveEventBus.getInstance().post("REFERSH_USER_INFO", true)
    }

    suspend fun updateAvatar(uri: Uri?) {
        // A null Uri and a path that cannot be resolved both raise NullPointerException with the
        // same message.
        uri ?: let {
            throw NullPointerException("图片为空")
        }
        val chooseFileResultPath = FileChooser.getChooseFileResultPath(application, uri) ?: let {
            throw NullPointerException("图片为空")
        }
        val file = File(chooseFileResultPath)
        updateAvatar(file, false)
    }

    suspend fun updateNickName(text: String) {
        val updateMobileOrNameParams = UpdateMobileOrNameParams(null, text)
        userService.updateMobileOrName(updateMobileOrNameParams).result
        // The nickname is saved locally only after the update call returns without throwing.
        persistence.saveString("user_nickname", text)
        LiveEventBus.getInstance().post("REFERSH_USER_INFO", true)
    }

    fun getUserInfo() = User.local
}
