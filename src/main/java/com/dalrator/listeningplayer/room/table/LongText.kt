package com.dalrator.listeningplayer.room.table

import androidx.room.PrimaryKey

data class LongText(
    @PrimaryKey(autoGenerate = true) val id: Long,
    val userId: String,
    var text: String
)
