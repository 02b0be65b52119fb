/*
 * Accepts items whose size is at most a limit, by default 100 × 1024 × 1024 = 104,857,600. A size
 * exactly at the limit still passes.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.room.table.MediaItem

/**
 * 媒体文件长度过滤器  目前限制最大100MB
 */
class MediaFileLengthFilter(private val maxLength: Long = MEDIA_MAX_LENGTH_M * 1024 * 1024L) : MediaFileFilter {
    companion object {
        private const val MEDIA_MAX_LENGTH_M = 100
    }

    override fun isLegal(item: MediaItem): Boolean {
        return item.size <= maxLength
    }

    override fun getReason(): String {
        return "文件超过${MEDIA_MAX_LENGTH_M}m"
    }

}
