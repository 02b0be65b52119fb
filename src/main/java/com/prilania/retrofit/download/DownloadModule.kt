package com.prilania.retrofit.download

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
class DownloadModule {

    @Provides
    @Singleton
    fun provideLoginService(): DownloadService = Retrofit.Builder().baseUrl("https://service.example/")
        .build().create(DownloadService::class.java)
}
