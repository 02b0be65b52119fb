/*
 * Keeps the wrapped body's type and length but wraps its source in a counting ForwardingSource.
 * That source is built on the first source() call and reused afterwards, so each read on it
 * reports progress.
 */
package com.prilania.retrofit.download

import okhttp3.MediaType
import okhttp3.ResponseBody
import okio.Buffer
import okio.BufferedSource
import okio.ForwardingSource
import okio.buffer

/**
 * Hands on responseBody and reports the bytes read so far to progressListener as they are read.
 */
@Suppress("DEPRECATION")
class ProgressResponseBody(
    private val responseBody: ResponseBody,
    private val progressListener: ProgressListener
) : ResponseBody() {

    private val source: BufferedSource by lazy {
        object : ForwardingSource(responseBody.source()) {
            private var totalBytesRead = 0L

            override fun read(sink: Buffer, byteCount: Long): Long {
                val bytesRead = super.read(sink, byteCount)
                // The end-of-stream -1 is not added, so the total stays a byte count.
                if (bytesRead != -1L) totalBytesRead += bytesRead
                // Also called at end of stream with done true. The length is -1 when unknown, so
                // 300 bytes of an unknown total report (300, -1, false).
                progressListener.update(totalBytesRead, responseBody.contentLength(), bytesRead == -1L)
                return bytesRead
            }
        }.buffer()
    }

    override fun contentType(): MediaType? = responseBody.contentType()

    override fun contentLength(): Long = responseBody.contentLength()

    override fun source(): BufferedSource = source
}
