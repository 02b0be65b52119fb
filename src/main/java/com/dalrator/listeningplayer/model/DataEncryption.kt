package com.dalrator.listeningplayer.model

import android.util.Base64
import java.security.MessageDigest

/**
 * Digests and encodings for the login signature, passwords and the authentication header.
 */
object DataEncryption {
    /** MD5 of the UTF-8 bytes as 32 lowercase hex digits. */
    fun stringMD5(value: String): String =
        MessageDigest.getInstance("MD5").digest(value.toByteArray())
            .joinToString("") { "%02x".format(it.toInt() and 0xff) }

    /** Base64 of the UTF-8 bytes on one line, as a header value needs. */
    fun encodeToString(value: String): String =
        Base64.encodeToString(value.toByteArray(), Base64.NO_WRAP)
}
