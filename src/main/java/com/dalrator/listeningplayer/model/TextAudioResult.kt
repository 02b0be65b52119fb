/*
 * Gson model mapping the JSON fields tid and file to identify and audioUrl.
 */
package com.dalrator.listeningplayer.model

import com.google.gson.annotations.SerializedName

data class TextAudioResult(
    @SerializedName("tid")
    val identify: String,
    @SerializedName("file")
    val audioUrl: String
)
