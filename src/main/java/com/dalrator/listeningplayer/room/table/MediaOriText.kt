/*
 * Holds one text string for a media item, keyed by its mediaId.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MediaOriText(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val mediaId: Long,
    var text: String
)
