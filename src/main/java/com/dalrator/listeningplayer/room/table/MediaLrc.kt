/*
 * Holds a list of LrcItem entries for one media item, keyed by mediaId.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class MediaLrc(
    @PrimaryKey(autoGenerate = true)
    val id: Long,
    val mediaId: Long,
    var lrcItems: List<LrcItem>
)
