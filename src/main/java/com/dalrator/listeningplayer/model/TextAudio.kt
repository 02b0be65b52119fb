/*
 * Serializable pair of raw audio bytes and a source string, whose equality and hashing use the
 * bytes' content.
 */
package com.dalrator.listeningplayer.model

import java.io.Serializable

data class TextAudio(
    val audioBytes: ByteArray,
    var audioSource: String,
) : Serializable {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as TextAudio

        // contentEquals compares elements; the data-class default would compare array references.
        if (!audioBytes.contentEquals(other.audioBytes)) return false
        if (audioSource != other.audioSource) return false

        return true
    }

    override fun hashCode(): Int {
        // Uses contentHashCode so that instances equal by content also hash equally.
        var result = audioBytes.contentHashCode()
        result = 31 * result + audioSource.hashCode()
        return result
    }
}
