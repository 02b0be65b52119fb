/*
 * Checks the client from RetrofitModule.provideOKHttpclient. It has no Stetho network interceptor,
 * and its application interceptors rewrite a response that asks for no caching.
 */
package com.prilania.retrofit

import androidx.startup.InitializationProvider
import com.facebook.stetho.okhttp3.StethoInterceptor
import okhttp3.Interceptor
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RetrofitModuleTest {

    @Test
    fun releaseClientHasNoInspectorAndHandsOnTheCacheHeaders() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val appClient = RetrofitModule.provideOKHttpclient()
        // Stetho appears among networkInterceptors only where an inspector is attached, so none
        // may be present here.
        assertTrue(appClient.networkInterceptors.none { it is StethoInterceptor })

        // the app's interceptors, answered by a server that asks for no caching
        val client = appClient.newBuilder().addInterceptor(Interceptor { chain ->
            Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1).code(200).message("OK")
                .header("Pragma", "no-cache").body("{}".toResponseBody()).build()
        }).build()
        client.newCall(Request.Builder().url("http://localhost/api").build()).execute().use {
            assertNull(it.header("Pragma"))
            assertEquals("public, only-if-cached, max-stale=604800", it.header("Cache-Control"))
        }
    }
}
