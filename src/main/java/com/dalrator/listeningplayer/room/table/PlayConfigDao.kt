/*
 * Treats the first stored PlayConfig as the single global setting and inserts a default one when
 * the table is empty, so callers never receive null.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class PlayConfigDao : BaseDao<PlayConfig>() {
    //查询一条播放配置数据，如果没有，则自动添加
    //所以不需要管理添加，在使用时，调用这个方法即可
    suspend fun getGlobalPlayConfig(): PlayConfig {
        var playConfig = findAll().firstOrNull()
        if (playConfig != null) return playConfig
        playConfig = PlayConfig()
        playConfig.id = insert(playConfig)
        return playConfig
    }
}
