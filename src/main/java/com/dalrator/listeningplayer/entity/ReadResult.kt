/*
 * Wraps one total_score value, parsed from the response as a Double.
 */
package com.dalrator.listeningplayer.entity

data class ReadResult(
    val total_score: Double
)
