/*
 * One section's text and its nested recitation strings, plus layout positions that are assigned
 * after construction and feed the derived range and centre.
 */
package com.dalrator.listeningplayer.model

import com.google.gson.annotations.SerializedName
import java.io.Serializable

data class TextSection(
    @SerializedName("sentence")
    val sectionText: String = "",
    @SerializedName("recitation")
    val sentences: List<List<String>> = emptyList()
) : Serializable {
    /**
     * Layout fields start at NOT_SET and sit outside the constructor, so equals and hashCode
     * ignore them.
     */
    var firstPosition: Int = NOT_SET
    
    var firstTop: Int = NOT_SET
    
    var lastBottom: Int = NOT_SET
    
    /**
     * firstPosition 10 with text length 5 gives 15; when unset, the result is -100 plus the
     * length.
     */
    val lastPosition: Int
        get() = firstPosition + sectionText.length
    
    val sectionRecitations: List<String>
        get() = sentences.flatMap { it }
    
    /**
     * IntRange is inclusive, so position 10 with length 5 gives 10..15.
     */
    val positionRange: IntRange
        get() = if (firstPosition == NOT_SET) throw IllegalStateException("firstPosition not set yet")
        else IntRange(firstPosition, firstPosition + sectionText.length)
    
    val centerY: Int
        get() = if (firstTop == NOT_SET || lastBottom == NOT_SET) throw IllegalStateException(
            "firstTop or lastBottom not set yet"
        ) else {
            // firstTop 100 and lastBottom 161 give height 61; integer division makes centerY 130.
            val height = lastBottom - firstTop
            firstTop + height / 2
        }
    
    companion object {
        const val NOT_SET = -100
    }
}
