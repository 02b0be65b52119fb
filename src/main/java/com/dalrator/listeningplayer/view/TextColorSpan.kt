/*
 * A value holder pairing an integer range, from and to, with an integer color.
 */
package com.dalrator.listeningplayer.view

data class TextColorSpan(val from: Int,val to: Int,val color: Int)
