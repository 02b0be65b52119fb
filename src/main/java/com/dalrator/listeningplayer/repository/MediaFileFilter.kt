/*
 * Contract for media checks: isLegal decides acceptance and may throw IOException, while getReason
 * supplies the rejection text, which may be null.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.IOException

interface MediaFileFilter {

    /**
     * 描述
     */
    fun getReason(): String?

    /**
     * 是否合法
     */
    @Throws(IOException::class)
    fun isLegal(item: MediaItem): Boolean
}
