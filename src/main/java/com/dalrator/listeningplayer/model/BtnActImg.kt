/*
 * Pairs a list of Item values with an integer line_each.
 */
package com.dalrator.listeningplayer.model

data class BtnActImg (
		val items : List<Item>,
		val line_each : Int
)
