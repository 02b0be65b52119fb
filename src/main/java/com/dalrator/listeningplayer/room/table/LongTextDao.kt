/*
 * Finds a user's LongText through BaseDao's raw-query helper, binding userId as a parameter and
 * returning the first row or null.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class LongTextDao: BaseDao<LongText>() {
    suspend fun findByUserId(userId: String): LongText?{
        val query = SimpleSQLiteQuery("select * from $tableName where userId = ?", arrayOf(userId))
        return doFindAll(query).firstOrNull()
    }
}
