/*
 * Supported languages, each pairing a display label with a code.
 */
package com.dalrator.listeningplayer.room.table

enum class Lang(val showName: String, val value: String) {
    CHINESE("中文", "zh"),
    ENGLISH("英文", "en")
}
