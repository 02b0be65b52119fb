/*
 * Declares the login and account endpoints as suspend Retrofit calls, each returning its server
 * payload wrapped in BaseResult. Relative paths resolve against the Retrofit base URL. The calls
 * that take a params class serialize it as the request body.
 */
package com.dalrator.listeningplayer.api

import com.prilania.appbase.service.BaseResult
import com.dalrator.listeningplayer.api.requestEntiry.ChangePwdParams
import com.dalrator.listeningplayer.api.requestEntiry.GetCodeParams
import com.dalrator.listeningplayer.api.requestEntiry.LoginByCodeParams
import com.dalrator.listeningplayer.api.requestEntiry.LoginByPwdParams
import com.dalrator.listeningplayer.api.requestEntiry.RegisterParams
import com.dalrator.listeningplayer.entity.AccessToken
import com.dalrator.listeningplayer.entity.CodeResult
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.model.AppConfig

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Query

/**
 * 登录模块相关接口
 */
interface LoginService {

    /**
     * This call also sends a fixed version header. The Kotlin parameter mobile is sent under the
     * query key rescue_id.
     */
    @GET("/rescue/detail")
    @Headers("version:1.0.9")
    suspend fun simulateLogin(
        @Query("rescue_id") mobile: String,
        @Query("code") code: String
    ): BaseResult<User>

    /**
     * All four values go as query parameters; the sign is computed by the caller, not here.
     */
    @GET("/api/v1/token")
    suspend fun getAccessToken(
        @Query("appid") appid: String,
        @Query("nonce") nonce: String,
        @Query("timestamp") timestamp: String,
        @Query("sign") sign: String
    ): BaseResult<AccessToken>

    @GET("/api/v1/config")
    suspend fun getConfig(): BaseResult<AppConfig>

    @POST("/api/v1/register")
    suspend fun register(@Body params: RegisterParams): BaseResult<User>

    @POST("/api/v1/mobile")
    suspend fun getCode(@Body params: GetCodeParams): BaseResult<CodeResult>

    @POST("/api/v1/login")
    suspend fun loginByPwd(@Body params: LoginByPwdParams): BaseResult<User>

    @POST("/api/v1/loginSms")
    suspend fun loginByCode(@Body params: LoginByCodeParams): BaseResult<User>

    /**
     * Typed as Any, so the response payload has no declared shape.
     */
    @PUT("/api/v1/password")
    suspend fun changePwd(@Body params: ChangePwdParams): BaseResult<Any>

    /**
     * An absolute URL here bypasses the Retrofit base URL and calls another host directly.
     */
    @GET("https://tb1.sayweee.net/_next/data/3rVGIH5Ch-PtLW2a8PQQW/zh/category/green.json?filter_sub_category=green&category=green")
    suspend fun testGet(): BaseResult<Any>
}
