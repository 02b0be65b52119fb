/*
 * Declares the media endpoints as suspend Retrofit calls. Several use absolute URLs on separate
 * hosts, which Retrofit calls directly instead of the base URL; getImportFromPcInfo and
 * getTextPlayItem go to the base URL. Multipart calls take the file as a MultipartBody.Part and
 * text fields as RequestBody, while form calls send plain string fields.
 */
package com.dalrator.listeningplayer.api

import com.prilania.appbase.service.BaseResult
import com.dalrator.listeningplayer.entity.ImportFromPcInfo
import com.dalrator.listeningplayer.entity.ReadResult
import com.dalrator.listeningplayer.entity.RemoteMediaItem
import com.dalrator.listeningplayer.model.TextAudioResult
import com.dalrator.listeningplayer.model.TextPlayItem

import okhttp3.MultipartBody
import okhttp3.RequestBody

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Url

/**
 * 逐句学-播放相关接口
 */
interface MediaService {

    @GET
    suspend fun getRemoteMediaItems(@Url url: String): BaseResult<List<RemoteMediaItem>>

    @GET("/api/v1/pcUpload")
    suspend fun getImportFromPcInfo(): BaseResult<ImportFromPcInfo>

    @Multipart
    @POST("http://media.player.example/srt.php")
    suspend fun getSrtByMediaFile(
        @Part("lang") lang: RequestBody,
        @Part upfile: MultipartBody.Part
    ): BaseResult<String>

    /**
     * Posts to the same endpoint as getSrtByMediaFile, but sends a url form field instead of an
     * uploaded file part. Retrofit leaves null form fields out of the body, so if lang is omitted
     * only url is sent.
     */
    @FormUrlEncoded
    @POST("http://media.player.example/srt.php")
    suspend fun getSrtByUrl(
        @Field("url") audioUrl: String,
        @Field("lang") lang: String? = null
    ): BaseResult<String>


    @FormUrlEncoded
    @POST("/api/v1/deepRecitation")
    suspend fun getTextPlayItem(
        @Field("fulltext") text: String,
    ): BaseResult<TextPlayItem>

    /**
     * Unlike getAudioFromText, this posts to a different script, adds tid, and returns a
     * TextAudioResult instead of a plain string.
     */
    @FormUrlEncoded
    @POST("http://media.player.example/tts2.php")
    suspend fun getAudioFromTextNew(
        @Field("text") text: String,
        @Field("tid") tid: String,
        @Field("type") type: String
    ): BaseResult<TextAudioResult>

    @FormUrlEncoded
    @POST("http://media.player.example/tts.php")
    suspend fun getAudioFromText(
        @Field("text") text: String,
        @Field("type") type: String? = null
    ): BaseResult<String>

    /**
     * Sends lang and uptxt as text parts alongside the file part.
     */
    @Multipart
    @POST("http://ise.player.example/ise.php")
    suspend fun uploadSentenceFile(
        @Part("lang") lang: RequestBody,
        @Part("uptxt") uptxt: RequestBody,
        @Part upfile: MultipartBody.Part,
    ): BaseResult<ReadResult>

}
