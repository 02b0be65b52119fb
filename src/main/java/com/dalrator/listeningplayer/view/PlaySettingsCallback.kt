/*
 * Single-method callback through which an updated PlayConfig is handed to a listener.
 */
package com.dalrator.listeningplayer.view

import com.dalrator.listeningplayer.room.table.PlayConfig

/**
 * 播放设置回调
 */
interface PlaySettingsCallback {
    fun onUpdatePlayConfig(playConfig: PlayConfig)
}
