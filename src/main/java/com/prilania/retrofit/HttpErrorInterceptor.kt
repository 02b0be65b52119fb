/*
 * Turns failed calls into IOExceptions whose message is a localized string. Non-2xx responses
 * become a private HttpException, which is itself an IOException. Like timeouts and connection
 * failures, it is caught by the same handler and replaced with a resource message picked by its
 * type.
 */
package com.prilania.retrofit

import java.io.IOException
import java.net.ConnectException
import java.net.SocketTimeoutException
import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        try {
            val response = chain.proceed(chain.request())

            // Any non-2xx status is turned into an exception, so callers never receive error
            // responses; the response is closed first, so its connection is let go.
            if (response?.isSuccessful != true) {
                response.close()
                throw HttpException(response.code, response.message)
            }
            return response
        } catch (e: IOException) {
            e.printStackTrace()
            throw convertException(e)
        }
    }

    private fun convertException(e: Exception): IOException {
        val msg = with(RetrofitInitializer.application) {
            when (e) {
                is HttpException -> if (e.code.toString().startsWith("4")) { // 4xx
                        getString(R.string.HttpException4xx)
                    } else {
                        getString(R.string.HttpException)
                    }
                is SocketTimeoutException -> getString(R.string.SocketTimeoutException)
                is ConnectException -> getString(R.string.ConnectException)
                else -> getString(R.string.UnknownHostException)
            }
        }
        return IOException(msg)
    }

    /**
     * It subclasses IOException so the catch block above converts it too.
     */
    private data class HttpException(val code: Int, val msg: String?) : IOException(msg)
}
