/*
 * Accepts a media item only if the platform extractor finds at least one track whose MIME type
 * begins with "audio/". Items that fail report a fixed reason text.
 */
package com.dalrator.listeningplayer.repository

import android.media.MediaExtractor
import android.media.MediaFormat
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.IOException

/**
 * 检测媒体文件是否有音频通道
 */
class MediaAudioTrackFilter : MediaFileFilter {
    @Throws(IOException::class)
    override fun isLegal(item: MediaItem): Boolean {
        val extractor = MediaExtractor()
        // The extractor is released also when setDataSource or getTrackFormat throws; the
        // IOException still reaches the caller.
        try {
            extractor.setDataSource(item.path)
            var hasAudioTrack = false
            for (i in 0 until extractor.trackCount) {
                val trackFormat = extractor.getTrackFormat(i)
                val mime = trackFormat.getString(MediaFormat.KEY_MIME)
                // A track with no MIME string yields null here and counts as not audio. The loop
                // stops at the first audio track it finds.
                if (mime?.startsWith("audio/") == true) {
                    hasAudioTrack = true
                    break
                }
            }
            return hasAudioTrack
        } finally {
            extractor.release()
        }
    }

    override fun getReason(): String {
        return "缺少音频通道"
    }
}
