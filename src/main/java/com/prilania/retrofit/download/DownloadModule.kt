/*
 * Builds the download service on its own client carrying only ServerOverrideInterceptor, so
 * downloads bypass the shared cache, added headers and error conversion.
 */
package com.prilania.retrofit.download

import com.prilania.retrofit.ServerOverrideInterceptor
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit

@Module
class DownloadModule {

    @Provides
    @Singleton
    fun provideDownloadService(): DownloadService = Retrofit.Builder().baseUrl("https://service.example/")
        .client(OkHttpClient.Builder().addInterceptor(ServerOverrideInterceptor()).build())
        .build().create(DownloadService::class.java)
}
