/*
 * Immutable record holding an image string, a type and a URL.
 */
package com.dalrator.listeningplayer.model

data class Item(
    val image: String,
    val type: String,
    val url: String
)
