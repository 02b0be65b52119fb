/*
 * Declares the user profile and membership endpoints as suspend Retrofit calls that return
 * BaseResult, all on relative paths under the base URL.
 */
package com.dalrator.listeningplayer.api

import com.prilania.appbase.service.BaseResult
import com.dalrator.listeningplayer.api.requestEntiry.UpdateMobileOrNameParams
import com.dalrator.listeningplayer.entity.UpdateAvatarResult
import com.dalrator.listeningplayer.entity.VipStatus

import okhttp3.MultipartBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part

interface UserService {

    /**
     * The avatar travels as a single multipart file part; the caller builds its part name and
     * media type.
     */
    @Multipart
    @POST("/api/v1/avatar")
    suspend fun updateAvatar(
        @Part file: MultipartBody.Part
    ): BaseResult<UpdateAvatarResult>

    @PUT("/api/v1/profile")
    suspend fun updateMobileOrName(@Body params: UpdateMobileOrNameParams): BaseResult<Any>


    @GET("/api/v1/vipInfo")
    suspend fun queryVipStatus(): BaseResult<VipStatus>

    /**
     * Account deletion is a GET with no parameters.
     */
    @GET("/api/v1/memberRemove")
    suspend fun deleteUser(): BaseResult<Any>

}
