/*
 * Mutable holder bundling one local media item with its lyrics, optional original text, play
 * configuration, and the ExoPlayer items, time ranges and amplitudes tied to it.
 */
package com.dalrator.listeningplayer.model

import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.MediaOriText
import com.dalrator.listeningplayer.room.table.PlayConfig

class PlayItem {
    /**
     * Each lateinit field must be assigned before it is read, or Kotlin throws
     * UninitializedPropertyAccessException; only mediaOriText may stay null.
     */
    lateinit var localMediaItem: MediaItem
    lateinit var mediaLrc: List<LrcItem>
    var mediaOriText: MediaOriText?=null
    lateinit var playConfig: PlayConfig
    /**
     * This is ExoPlayer's MediaItem, a different type from the Room table MediaItem above.
     */
    lateinit var mediaItems: List<com.google.android.exoplayer2.MediaItem>
    lateinit var onlyLrcMediaItems: List<com.google.android.exoplayer2.MediaItem>
    lateinit var mediaItemTimeRanges: List<LongRange>
    lateinit var mediaAmplitude: List<Float>
}
