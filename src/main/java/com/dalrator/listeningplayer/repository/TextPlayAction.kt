/*
 * Callbacks reporting a text player's playing state, loading, current recited sentence and section
 * position, plus a hook receiving sentence text.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.model.TextSection
import kotlin.ranges.IntRange

interface TextPlayAction {
    fun onIsPlayingChanged(isPlaying: Boolean)
    /**
     * Defaults to a no-op, so implementers only override it if they track loading.
     */
    fun onLoadingChanged(loading: Boolean) = Unit

    // 朗读的句子更新
    fun onRecitationItemChanged(current: Int, recitationRange: IntRange?)

    // 段落更新
    fun onSectionItemChanged(
        current: Int,
        total: Int,
        hasPrevious: Boolean,
        hasNext: Boolean,
        section: TextSection
    )

    fun toReadSentence(text: String)
}
