/*
 * Looks up the MediaOriText row for a media item by mediaId, returning the first matching row, or
 * null when none exists.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class MediaOriTextDao : BaseDao<MediaOriText>() {
    suspend fun findByMediaId(mediaId: Long): MediaOriText? {
        return doFindAll(
            SimpleSQLiteQuery(
                "select * from $tableName where mediaId = ?",
                arrayOf(mediaId)
            )
        ).firstOrNull()
    }
}
