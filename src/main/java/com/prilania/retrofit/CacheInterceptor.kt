/*
 * Rewrites caching on each call using the global connectivity flag. Offline, the request is forced
 * to the cache and the response gets a one-hour max-age. Online, the response allows stale reuse
 * for day days.
 */
package com.prilania.retrofit

import com.prilania.tools.initializer.networkConnected
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.Response

class CacheInterceptor(var day: Int = 7) : Interceptor {
    //定义缓存策略和时间
    override fun intercept(chain: Interceptor.Chain): Response {
        var request = chain.request()
        if (!networkConnected) {
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_CACHE)
                .build()
        }
        val response = chain.proceed(request)
        return if (!networkConnected) {
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, max-age=" + 3600)
                .build()
        } else {
            // With the default day = 7, this is 7 * 24 * 3600 = 604800 seconds.
            val maxAge: Int = (day * 24) * 3600
            response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", "public, only-if-cached, max-stale=$maxAge")
                .build()
        }
    }
}
