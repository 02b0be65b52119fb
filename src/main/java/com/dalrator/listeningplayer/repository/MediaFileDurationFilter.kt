/*
 * Accepts items whose duration is at most a limit, by default 30 × 60 × 1000 = 1,800,000. A
 * duration exactly equal to the limit still passes.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.room.table.MediaItem

/**
 * 媒体文件时长过滤器  目前限制最大30分钟
 */
class MediaFileDurationFilter(private val maxDuration: Long = MEDIA_MAX_DURATION_MINUTES * 60 * 1000L) : MediaFileFilter {
    companion object {
        private const val MEDIA_MAX_DURATION_MINUTES = 30
    }

    override fun isLegal(item: MediaItem): Boolean {
        return item.duration <= maxDuration
    }

    override fun getReason(): String {
        return "文件时长超过${MEDIA_MAX_DURATION_MINUTES}分钟"
    }
}
