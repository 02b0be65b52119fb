package com.dalrator.listeningplayer.view

/**
 * Color range from from (inclusive) to to (exclusive).
 */
data class BackgroundColorSpan(
    val from: Int,
    val to: Int,
    val color: Int
)
