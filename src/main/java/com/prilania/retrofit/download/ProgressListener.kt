/*
 * Callback receiving bytes read so far, the total length and a done flag.
 */
package com.prilania.retrofit.download

@Deprecated(message = "unuse")
interface ProgressListener {

    fun update(bytesRead: Long, contentLength: Long, done: Boolean)
}
