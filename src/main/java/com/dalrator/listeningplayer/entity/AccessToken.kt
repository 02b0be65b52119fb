/*
 * Holds an access and refresh token with their expiry strings. The companion signs requests and
 * builds an Authorization header from the stored token.
 */
package com.dalrator.listeningplayer.entity

import com.prilania.persistence.persistence
import com.dalrator.listeningplayer.model.DataEncryption

data class AccessToken(
    val access_token: String,
    val expires_time: String,
    val refresh_token: String,
    val refresh_expires_time: String
) {

    companion object {
        const val appId = "YOUR_APP_ID"
        const val appSecret = "YOUR_APP_SECRET"

        /**
         * Joins appid, appsercet, nonce and timestamp in this fixed order and lowercases the MD5
         * digest, so any change to the order or the key spelling changes every signature.
         */
        fun sign(nonce: String, timestamp: String): String {
            val value = "appid=${appId}&appsercet=${appSecret}&nonce=${nonce}&timestamp=${timestamp}"
            return DataEncryption.stringMD5(value).lowercase()
        }

        // Authorization header value built from the stored access token, or "" when none is stored.
        fun authentication(): String {
            val hasToken = persistence.getBoolean("HAS_ACCESS_TOKEN")
            return if (hasToken) {
                val token = "$appId:${persistence.getString("ACCESS_TOKEN")}"
                ("TOKEN ${(DataEncryption.encodeToString(token) ?: "")}".trim())
            } else {
                ""
            }
        }
    }
}
