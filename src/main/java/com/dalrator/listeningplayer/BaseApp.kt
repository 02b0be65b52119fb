/*
 * Application entry point set up by Hilt that wires the app into the shared networking layer. On
 * create it registers AppServiceImpl as the handler for forced logouts. It then adds three header
 * fetchers for Retrofit requests.
 */
package com.dalrator.listeningplayer

import com.prilania.appbase.interaction.appServiceImpl
import com.prilania.persistence.persistence
import com.prilania.retrofit.HeaderFetcher
import com.prilania.retrofit.RetrofitModule
import com.prilania.tools.versionName
import com.dalrator.listeningplayer.entity.AccessToken

import dagger.hilt.android.HiltAndroidApp

@HiltAndroidApp
class BaseApp : Hilt_BaseApp() {

    override fun onCreate() {
        super.onCreate()
        // 401/404 由 ExceptionHandlerImpl 交给 AppServiceImpl（强制退出登录）
        appServiceImpl = AppServiceImpl()
        addRequestCommonHeaders()
    }

    //每个请求都附带的公共header
    private fun addRequestCommonHeaders() {
        // Values come from getValue calls rather than fixed strings, so they can reflect the token
        // stored at the time of the call. A missing user_token yields an empty string rather than
        // null.
        RetrofitModule.addRequestHeader(object : HeaderFetcher{
            override fun getKey() = "authentication"
            override fun getValue() = AccessToken.authentication()
        }, object : HeaderFetcher{
            override fun getKey() = "loginusertoken"
            override fun getValue() = persistence.getString("user_token") ?: ""
        }, object : HeaderFetcher{
            override fun getKey() = "clientversion"
            override fun getValue() = "a_$versionName"
        })
    }
}
