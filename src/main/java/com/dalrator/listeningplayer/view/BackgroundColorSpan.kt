package com.dalrator.listeningplayer.view

/**
 * Color range from from to to; this file gives no rule on whether to is inclusive.
 */
data class BackgroundColorSpan(
    val from: Int,
    val to: Int,
    val color: Int
)
