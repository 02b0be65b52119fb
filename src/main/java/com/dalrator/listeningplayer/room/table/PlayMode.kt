/*
 * Playback modes, each with a display name, a flag for whether it needs complete data, and an
 * integer value.
 */
package com.dalrator.listeningplayer.room.table

enum class PlayMode(
    /**展示名字*/
    val showName: String,
    /**是否需要完整数据*/
    val completeData: Boolean,
    val value: Int
) {
    APPRECIATE("鉴赏", true, 0),
    STUDY("学习", true, 1),
    RECITE("背诵", false, 2),
    DICTATION("听写", false, 2);

}
