/*
 * Stores play history so that each media item appears only once, and reads it per user. A
 * logged-in user also sees records made while not logged in.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery

import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class PlayRecordDao : BaseDao<PlayRecord>() {
    suspend fun insertUniquely(playRecord: PlayRecord) {
        //先删除重复的
        findAll().firstOrNull { record ->   //找到第一条就删除
            record.mediaId == playRecord.mediaId //只比较媒体id
        }?.let {
            delete(it)
        }
        //再插入
        insert(playRecord)
    }

    suspend fun findByUser(userId: String): List<PlayRecord> {
        val sql: SimpleSQLiteQuery
        // For example, a user with id u1 gets rows whose userId is u1 or NOT_LOGGED_USER_ID, while
        // a user who is not logged in gets only the NOT_LOGGED_USER_ID rows.
        if (userId == "NOT_LOGGED_USER_ID") {
            //如果是未登陆用户，那么只能查询到userId == NOT_LOGGED_USER_ID的记录
            sql = SimpleSQLiteQuery(
                "select * from $tableName where userId = ?",
                arrayOf(userId)
            )
        } else {
            //如果是已登录用户，那么可以查询到userId == NOT_LOGGED_USER_ID和userId == userId的记录
            sql = SimpleSQLiteQuery(
                "select * from $tableName where userId = ? or userId = ?",
                arrayOf(userId, "NOT_LOGGED_USER_ID")
            )
        }
        return doFindAll(sql)
    }
}
