/*
 * One timed lyric line with a selection flag and a play counter that needReplay compares against a
 * requested repeat count.
 */
package com.dalrator.listeningplayer.room.table

import java.io.Serializable

data class LrcItem(val fromTime: Long,
                   val toTime: Long,
                   var text: String) : Serializable{
    var selected = false
    var playedCount = default_played_count
    fun resetPlayedCount(){
        playedCount = default_played_count
    }
    fun growPlayedCount(){
        playedCount++
    }
    fun needReplay(count: Int): Boolean{
        // With count 2, replay is needed until growPlayedCount has run twice.
        return playedCount < count
    }
    companion object{
        const val default_played_count = 0
    }
}
