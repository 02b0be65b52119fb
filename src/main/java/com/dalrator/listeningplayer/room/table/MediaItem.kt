/*
 * Describes a media file or folder row that Room stores per user, with a builder from course data,
 * display helpers and equality based only on the primary key.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.model.CoursePlayItem
import java.io.Serializable

@Entity
data class MediaItem(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val userId: String,
    var path: String,
    val name: String,
    val mimeType: String,
    val suffix: String,
    val duration: Long,
    val size: Long,
    var progress: Long = 0L,
    val isLocal: Boolean = true,
    val netIdentify: String? = null,
    val isFolder: Boolean = false,
    var parentId: String? = null
) : Serializable {
    companion object {
        /**
         * Builds a non-local row: id 0 lets Room assign the key on insert, size and progress start
         * at 0, and course_id becomes netIdentify.
         */
        fun fromCoursePlayItem(coursePlayItem: CoursePlayItem): MediaItem {
            return MediaItem(0, User.currentUserId, coursePlayItem.file_url, coursePlayItem.course_name, coursePlayItem.type, coursePlayItem.type,
                coursePlayItem.duration, 0L, 0L, false, coursePlayItem.course_id)
        }
    }

    @Ignore
    var isLegal: Boolean = true

    @Ignore
    var reason: String = ""

    // 是否被选中
    @Ignore
    var selected: Boolean = false

    // 语言
    @Ignore
    var lrcLang: String = "zh"

    /**
     * Local names lose the text after the last dot, so "a.b.mp3" shows as "a.b"; network names
     * stay as stored.
     */
    val displayedName: String get() {
        return if (isLocal) {
            val index = name.lastIndexOf(".")
            if (index >= 0) {
                name.substring(0, index)
            } else name
        } else name
    }

    fun isVideo(): Boolean {
        return mimeType.startsWith("video", true)
    }

    fun isAudio(): Boolean {
        return mimeType.startsWith("audio", true)
    }

    override fun equals(other: Any?): Boolean {
        val another = other as? MediaItem
        return another?.id == this.id
    }

    override fun hashCode(): Int = id.hashCode()
}
