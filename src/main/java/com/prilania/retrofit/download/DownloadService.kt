/*
 * Fetches an arbitrary URL unbuffered, leaving the caller to read and close the body.
 */
package com.prilania.retrofit.download

import okhttp3.ResponseBody
import retrofit2.http.GET
import retrofit2.http.Streaming
import retrofit2.http.Url

interface DownloadService {

    @Streaming
    @GET
    suspend fun download(@Url url: String): ResponseBody
}
