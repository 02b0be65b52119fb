/*
 * Loads the current user's play records from the Room database, returning them in the reverse of
 * the DAO's order.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.PlayRecord

import javax.inject.Inject

class PlayRecordRepository @Inject constructor() : BaseRepository() {
    /**
     * 获取播放记录
     */
    suspend fun getPlayRecord(): List<PlayRecord> = appDatabase.playRecordDao().findByUser(User.currentUserId).reversed()

}
