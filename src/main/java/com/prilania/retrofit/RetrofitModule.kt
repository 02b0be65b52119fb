/*
 * Dagger bindings for one shared OkHttpClient and a Retrofit on top of it, with Gson parsing. The
 * client's header list lives here, and callers extend it through addRequestHeader, which affects
 * requests made afterwards.
 */
package com.prilania.retrofit

import com.facebook.stetho.okhttp3.StethoInterceptor
import dagger.Module
import dagger.Provides
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.TimeUnit
import javax.inject.Singleton
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@Module
internal object RetrofitModule {

    /*
    *  10M
    * */
    private const val cacheSize = 10 * 1024L * 1024L


    /**
     * Lazy, so the Application is read only when the client is first built, after
     * RetrofitInitializer has set it.
     */
    private val cacheDir by lazy { File(RetrofitInitializer.application.cacheDir, "httpCache") }

    /**
     * Shared by reference with AddHeadersInterceptor, so headers added later apply to the existing
     * client; a copy-on-write list, so the interceptor reads it safely while headers are added.
     */
    private val requestHeaders = CopyOnWriteArrayList<HeaderFetcher>()

    @Provides
    @Singleton
    fun provideOKHttpclient(): OkHttpClient = with(OkHttpClient().newBuilder()) {
        if (BuildConfig.DEBUG && BuildConfig.showStethoInfo) addNetworkInterceptor(StethoInterceptor())
        // Application interceptors run in the order added, so HttpErrorInterceptor is innermost
        // and sees the response first. The cache sits below all of them, so CacheInterceptor's
        // forced-cache requests reach it.
        cache(Cache(cacheDir, cacheSize))
            .addInterceptor(ServerOverrideInterceptor())
            .addInterceptor(AddHeadersInterceptor(requestHeaders))
            .addInterceptor(CacheInterceptor())
            .addInterceptor(HttpErrorInterceptor())
            .connectTimeout(30L, TimeUnit.SECONDS)
            .readTimeout(120L, TimeUnit.SECONDS)
            .writeTimeout(120L, TimeUnit.SECONDS)
        .build()
    }

    @Provides
    @Singleton
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit =
        with(Retrofit.Builder().baseUrl("https://service.example/")) {
            addConverterFactory(GsonConverterFactory.create())
            // Retrofit uses the singleton client, so every service call passes through all the
            // interceptors above.
            client(okHttpClient)
        }.build()

    /**
     * Synchronized against concurrent adds.
     */
    @Synchronized
    fun addRequestHeader(vararg headers: HeaderFetcher) {
        requestHeaders.addAll(headers)
    }
}
