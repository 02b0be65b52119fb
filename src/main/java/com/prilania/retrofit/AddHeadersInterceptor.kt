/*
 * Adds every header supplier's key and value to each outgoing request, skipping suppliers whose
 * key or value is blank; the list is read on every call, so suppliers added later take effect.
 */
package com.prilania.retrofit

import okhttp3.Interceptor
import okhttp3.Response

class AddHeadersInterceptor constructor(private val headers: List<HeaderFetcher>) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val headers = headers.filter { it.getKey().isNotBlank() && it.getValue().isNotBlank() }.toList()
        val request = if (headers.isEmpty()) {
            chain.request()
        } else {
            chain.request().newBuilder().apply {
                headers.forEach {
                    addHeader(it.getKey(), it.getValue())
                }
            }.build()
        }

        return chain.proceed(request)
    }
}
