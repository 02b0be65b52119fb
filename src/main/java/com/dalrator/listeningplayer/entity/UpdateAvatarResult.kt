/*
 * Gson's SerializedName maps the JSON field info to avatarUrl.
 */
package com.dalrator.listeningplayer.entity

import com.google.gson.annotations.SerializedName

data class UpdateAvatarResult(
    @SerializedName("info")
    val avatarUrl: String
)
