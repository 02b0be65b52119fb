/*
 * Downloads a URL into outputDir/fileName by copying the streamed body to disk, replacing any
 * existing file, and returns that file. It suspends only for the request; the copy itself blocks
 * the calling coroutine's thread.
 */
package com.prilania.retrofit.download

import java.io.BufferedInputStream
import java.io.File
import java.io.FileOutputStream
import javax.inject.Inject
import timber.log.Timber

class RetrofitDownloader @Inject constructor(private val downloadService: DownloadService) {

    suspend fun downLoad(url: String, outputDir: File, fileName: String): File {
        val responseBody = downloadService.download(url)
        val outputFile = File(outputDir, fileName)
        Timber.i("outputFile:$outputFile")
        val inputStream = responseBody.byteStream()
        val outputStream = FileOutputStream(outputFile)
        val buffer = ByteArray(1024 * 8)

        val bis = BufferedInputStream(inputStream, buffer.size)
        try {
            var readLength = bis.read(buffer, 0, buffer.size)
            // read returns -1 only at end of stream. Each pass writes at most 8192 bytes, so a
            // 20000-byte body takes at least three passes.
            while (readLength != -1) {
                outputStream.write(buffer, 0, readLength)
                readLength = bis.read(buffer, 0, buffer.size)
            }
        } finally {
            // Streams are closed also when copying fails.
            bis.close()
            outputStream.flush()
            outputStream.close()
            inputStream.close()
        }
        Timber.i("downLoad success-->outputFile:$outputFile")
        return outputFile
    }
}
