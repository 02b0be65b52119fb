/*
 * Checks that AddHeadersInterceptor asks each header fetcher for its value on every request, and
 * adds only the headers with a non-blank value. A second interceptor records the final request and
 * answers 200 itself, so no network is involved.
 */
package com.prilania.retrofit

import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AddHeadersInterceptorTest {

    /**
     * The value lambda runs on each getValue call, so changing token between requests changes the
     * header that is sent.
     */
    private fun fetcher(key: String, value: () -> String) = object : HeaderFetcher {
        override fun getKey() = key
        override fun getValue() = value()
    }

    @Test
    fun headersAreReadOnEveryRequestAndBlankOnesLeftOut() {
        var token = "first"
        // The client keeps a reference to this same mutable list, which is why the fetcher added
        // at 525 takes effect without rebuilding the client.
        val fetchers = mutableListOf(fetcher("loginusertoken") { token }, fetcher("empty") { "" })
        var seen: Request? = null
        val client = OkHttpClient.Builder()
            .addInterceptor(AddHeadersInterceptor(fetchers))
            .addInterceptor(Interceptor { chain ->
                seen = chain.request()
                // No call to proceed is made: this interceptor ends the chain with a 200 and an
                // empty JSON body.
                Response.Builder().request(chain.request()).protocol(Protocol.HTTP_1_1)
                    .code(200).message("OK").body("{}".toResponseBody()).build()
            })
            .build()
        val call = { client.newCall(Request.Builder().url("http://localhost/api").build()).execute().close() }

        call()
        assertEquals("first", seen!!.header("loginusertoken"))
        // The empty fetcher's value is "", so no empty header is sent.
        assertNull(seen!!.header("empty"))
        token = "second"
        fetchers += fetcher("clientversion") { "a_1.0.6" }
        call()
        assertEquals("second", seen!!.header("loginusertoken"))
        assertEquals("a_1.0.6", seen!!.header("clientversion"))
    }
}
