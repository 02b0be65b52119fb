/*
 * Stores the player's settings as a Room row and turns them into ExoPlayer options. repeatCount
 * and playMode decide repeatMode, while playMode, readSentenceFlag and pauseTime decide
 * pauseAtEndOfMediaItems; APPRECIATE turns both off. needChangeMediaItemsOnce is not persisted, so
 * every loaded instance starts with it true.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.google.android.exoplayer2.Player
import java.io.Serializable

@Entity
class PlayConfig : Serializable {

    /**播放配置id*/
    @PrimaryKey(autoGenerate = true)
    var id: Long = 0

    /**出句子时是否读出来*/
    var readSentenceFlag = false

    /**
     * 播放速度
     */
    var playSpeed = 1f

    /**
     * 播放次数
     */
    @ColumnInfo(name = "singleRepeatCount")
    var repeatCount = 1

    /**
     *语言
     */
    var lang: Lang = Lang.CHINESE

    /**
     * 播放模式
     */
    var playMode: PlayMode = PlayMode.APPRECIATE

    /**
     * 句子之间播放停留的时间
     */
    var pauseTime = 3000L

    /**
     * 需要改变mediaItems一次，让它生效
     */
    @Ignore
    var needChangeMediaItemsOnce = true

    /**
     * A decrement is allowed only above min_repeat_count, so the count stops at 1.
     */
    val canMinusRepeatCount: Boolean
        get() = repeatCount > min_repeat_count


    /**
     * This is false only at Int.MAX_VALUE, so an increment guarded by it cannot overflow.
     */
    val canAddRepeatCount: Boolean
        get() = repeatCount < Int.MAX_VALUE


    /**这里是结束时暂停的意思*/
    val pauseAtEndOfMediaItems: Boolean
        get() = playMode != PlayMode.APPRECIATE && (readSentenceFlag || pauseTime > 0L)


    /**获得重复模式：1 为单曲重复，0 为不重复*/
    val repeatMode: Int
        get() = if (repeatCount > 1 && playMode != PlayMode.APPRECIATE)
            /**
             * For example, repeatCount 3 in STUDY gives REPEAT_MODE_ONE, while repeatCount 1, or
             * any count in APPRECIATE, gives REPEAT_MODE_OFF.
             */
            Player.REPEAT_MODE_ONE
        else
            Player.REPEAT_MODE_OFF


    /**获得暂停时间显示的名字*/
    val pauseTimeDisplayedName: String
        get() = "${pauseTime / 1000} 秒"

    val dictationFlag: Boolean
        get() = playMode == PlayMode.DICTATION

    companion object {
        const val min_repeat_count = 1
        const val max_repeat_count = Int.MAX_VALUE
    }
}
