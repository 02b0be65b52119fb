/*
 * Finds the amplitude row stored for a media id, binding it as a query parameter and returning the
 * first match or null.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class MediaAmplitudeDao: BaseDao<MediaAmplitude>(){
    suspend fun findByMediaId(mediaId: Long): MediaAmplitude?{
        val query = SimpleSQLiteQuery("select * from $tableName where mediaId = ?", arrayOf(mediaId))
        return doFindAll(query).firstOrNull()
    }
}
