package com.dalrator.listeningplayer.room.table

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
data class LongText(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: String,
    var text: String
)
