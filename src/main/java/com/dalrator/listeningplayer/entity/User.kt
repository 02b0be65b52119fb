/*
 * Gson maps the lguser_ JSON keys onto a user. The companion rebuilds that user, or just its id,
 * from persistence.
 */
package com.dalrator.listeningplayer.entity

import com.prilania.persistence.persistence
import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("lguser_id")
    val id: String,
    @SerializedName("lguser_token")
    val token: String,
    @SerializedName("lguser_mobile")
    val mobile: String,
    @SerializedName("lguser_nickname")
    val nickName: String,
    @SerializedName("lguser_avatar")
    val avatar: String
) {

    companion object {
        /**
         * Rebuilt from persistence on every read: a missing id, token or mobile throws at !!,
         * while nickname and avatar get fallbacks.
         */
        val local: User get() {
            val id = persistence.getString("user_id")!!
            val token = persistence.getString("user_token")!!
            val mobile = persistence.getString("logged_mobile")!!
            val nickName = persistence.getString("user_nickname") ?: "重新登录获取昵称"
            val avatar = persistence.getString("user_avatar") ?: ""

            return User(id, token, mobile, nickName, avatar)
        }

        const val NOT_LOGGED_USER_ID = "NOT_LOGGED_USER_ID"
        /**
         * Returns NOT_LOGGED_USER_ID unless is_logged is true, and in that case user_id must be
         * stored.
         */
        val currentUserId get() =
            if (persistence.getBoolean("is_logged")) persistence.getString("user_id")!! else NOT_LOGGED_USER_ID
    }
}
