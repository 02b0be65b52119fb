/*
 * Checks HttpErrorInterceptor. A 200 body passes through unchanged. A 404 and a 500 each become an
 * IOException carrying the app's own string for that class of error, and the error response is
 * closed first. A body that records its close proves that last point.
 */
package com.prilania.retrofit

import java.io.IOException
import androidx.startup.InitializationProvider
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HttpErrorInterceptorTest {

    /**
     * Reset on each call and set only by the wrapped body's close.
     */
    private var bodyClosed = false

    /**
     * Wraps a "{}" body that delegates everything except close, so the test can see whether the
     * interceptor closed the error response.
     */
    private fun call(code: Int): String {
        bodyClosed = false
        val body = "{}".toResponseBody()
        val client = OkHttpClient.Builder()
            .addInterceptor(HttpErrorInterceptor())
            .addInterceptor(Interceptor { chain ->
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(code).message("status $code").body(object : ResponseBody() {
                        override fun contentType() = body.contentType()
                        override fun contentLength() = body.contentLength()
                        override fun source() = body.source()
                        override fun close() { bodyClosed = true }
                    }).build()
            })
            .build()
        // use closes the response after a successful read. For errors, execute throws before this
        // block runs, so only the interceptor can have set bodyClosed.
        client.newCall(Request.Builder().url("http://localhost/api").build()).execute().use {
            return it.body!!.string()
        }
    }

    @Test
    fun successPassesThroughAndErrorsBecomeTheAppsMessagesAfterTheResponseIsClosed() {
        // Android creates the manifest's startup provider before the app runs; Robolectric leaves it to the test
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        assertEquals("{}", call(200))
        // The application is read here, after the provider has been set up.
        val app = RetrofitInitializer.application
        // 404 maps to the 4xx message and 500 to the general HTTP error message.
        for ((code, message) in listOf(404 to R.string.HttpException4xx, 500 to R.string.HttpException)) {
            try {
                call(code)
                fail("HTTP $code must fail")
            } catch (e: IOException) {
                assertEquals(app.getString(message), e.message)
                assertTrue("the error response is closed", bodyClosed)
            }
        }
    }
}
