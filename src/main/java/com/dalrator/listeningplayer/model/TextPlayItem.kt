/*
 * Gson model holding the full text and its sentence sections; the defaults give an empty value.
 */
package com.dalrator.listeningplayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextPlayItem(
    @SerializedName("full")
    val fullText: String = "",
    @SerializedName("sentences")
    val sections: List<TextSection> = emptyList()
) : Serializable {
    companion object {
        /**
         * Shared empty instance, equal under data-class equality to a default-constructed
         * TextPlayItem.
         */
        val EMPTY = TextPlayItem("", emptyList())
    }
}
