/*
 * Replaces each response body with a ProgressResponseBody wrapping it, given a listener that logs
 * bytes read against content length under the DownloadProxy tag.
 */
package com.prilania.retrofit.download

import okhttp3.Interceptor
import okhttp3.Response
import timber.log.Timber

@Deprecated(message = "unuse")
class ProgressInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val originalResponse: Response = chain.proceed(chain.request())
        return originalResponse.newBuilder().body(
            originalResponse.body!!.let {
                ProgressResponseBody(
                it,
                object : ProgressListener {
                override fun update(bytesRead: Long, contentLength: Long, done: Boolean) {
                Timber.tag("DownloadProxy").i("ProgressListener11111111111111:$bytesRead / $contentLength")
            }
        }
            )
            }
        ).build()
    }

}
