/*
 * A Room row recording that a user played a media item, with the item's type and name copied in.
 * fromMediaItem stamps the row with the current user and the current time.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.dalrator.listeningplayer.entity.User

import java.text.SimpleDateFormat
import java.util.Date

@Entity
class PlayRecord(
    /**播放记录id*/
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    /**用户id*/
    val userId: String,
    /**媒体id*/
    val mediaId: Long,
    /**记录时间戳*/
    val timestamp: Long,

    /**
     * 媒体类别，是视频还是音频
     * */
    val mimeType: String,
    val isVideo: Boolean,
    /**
     * 媒体文件的名字
     * */

    val displayedName: String,
) {
    val displayedTime: String
        get() = time_sdf.format(Date(timestamp))

    companion object {
        // Formats in the JVM's default time zone, so the same timestamp can show as a different
        // time on different devices.
        private val time_sdf = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")

        fun fromMediaItem(mediaItem: MediaItem): PlayRecord {
            // An id of 0 lets Room's autoGenerate assign the key on insert.
            return PlayRecord(
                0, User.currentUserId, mediaItem.id,
                System.currentTimeMillis(), mediaItem.mimeType, mediaItem.isVideo(),
                mediaItem.displayedName
            )
        }
    }
}
