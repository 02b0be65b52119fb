package com.prilania.retrofit

import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Sends every request to the server that the system property "listeningplayer.server" names
 * (e.g. http://127.0.0.1:8765/, the stand-in in stubs/server), keeping its path and query.
 * Unset by default, so the URLs in the code stand.
 */
class ServerOverrideInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Read on every request, so setting or clearing the property takes effect on the next
        // call. A malformed value makes toHttpUrl throw IllegalArgumentException.
        val server = System.getProperty(PROPERTY)?.takeIf { it.isNotBlank() }?.toHttpUrl()
            ?: return chain.proceed(request)
        // Only scheme, host and port change. A request for /a?b=1 goes to /a?b=1 on the named
        // server, and any path in the property is dropped.
        val url = request.url.newBuilder().scheme(server.scheme).host(server.host).port(server.port).build()
        return chain.proceed(request.newBuilder().url(url).build())
    }

    companion object {
        const val PROPERTY = "listeningplayer.server"
    }
}
