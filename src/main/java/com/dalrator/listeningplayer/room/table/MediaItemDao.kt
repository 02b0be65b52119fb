/*
 * Reads media rows with raw parameterised SQL passed to the inherited doFindAll against the
 * inherited tableName. findByUser returns local items at one folder level, while the other lookups
 * fetch a single row by id or network identifier, giving the first match or null.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Dao
import androidx.sqlite.db.SimpleSQLiteQuery
import com.dalrator.listeningplayer.room.BaseDao

@Dao
abstract class MediaItemDao : BaseDao<MediaItem>() {

    /**
     * 查询本地媒体（isLocal = 1），folderId 为空时查询根目录
     * 已登录用户同时包含未登录时添加的媒体
     */
    suspend fun findByUser(userId: String?, folderId: String?): List<MediaItem> {
        // The guest id sees only guest rows; any other id also sees rows added while not logged
        // in, and a null userId binds NULL, which matches no userId, so only guest rows come back.
        return if (userId == "NOT_LOGGED_USER_ID") {
            // A null folder means the root, tested with IS NULL because parentId = NULL never
            // matches in SQL.
            if (folderId == null) {
                doFindAll(
                    SimpleSQLiteQuery(
                        "select * from $tableName where userId = ? and isLocal = ? and parentId is NULL",
                        arrayOf(userId, 1)
                    )
                )
            } else {
                doFindAll(
                    SimpleSQLiteQuery(
                        "select * from $tableName where userId = ? and isLocal = ? and parentId = ?",
                        arrayOf(userId, 1, folderId)
                    )
                )
            }
        } else {
            if (folderId == null) {
                doFindAll(
                    SimpleSQLiteQuery(
                        "select * from $tableName where (userId = ? or userId = ? ) " +
                                "and isLocal = ? and parentId is NULL",
                        arrayOf(userId, "NOT_LOGGED_USER_ID", 1)
                    )
                )
            } else {
                doFindAll(
                    SimpleSQLiteQuery(
                        "select * from $tableName where (userId = ? or userId = ? ) " +
                                "and isLocal = ? and parentId = ?",
                        arrayOf(userId, "NOT_LOGGED_USER_ID", 1, folderId)
                    )
                )
            }
        }
    }

    suspend fun findById(mediaId: Long): MediaItem? {
        return doFindAll(
            SimpleSQLiteQuery(
                "select * from $tableName where id = ?",
                arrayOf(mediaId)
            )
        )?.firstOrNull()
    }

    /**
     * A null netIdentify binds NULL, which matches no row, so the result is null.
     */
    suspend fun findByNetIdentify(netIdentify: String?): MediaItem? {
        return doFindAll(
            SimpleSQLiteQuery(
                "select * from $tableName where netIdentify = ?",
                arrayOf(netIdentify)
            )
        )?.firstOrNull()
    }
}
