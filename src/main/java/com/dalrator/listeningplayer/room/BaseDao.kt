package com.dalrator.listeningplayer.room

import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.RawQuery
import androidx.room.Update
import androidx.sqlite.db.SimpleSQLiteQuery
import androidx.sqlite.db.SupportSQLiteQuery
import java.lang.reflect.ParameterizedType

/**
 * Insert, delete and update for one row, an array or a collection, plus raw queries on the
 * entity's table. Insert replaces a row with the same id.
 */
abstract class BaseDao<T> {
    /**
     * REPLACE deletes any row that has the same primary key and inserts the new one. The result is
     * the row id of the inserted row.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(obj: T): Long

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(vararg objs: T): List<Long>

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    abstract suspend fun insert(objs: Collection<T>): List<Long>

    /**
     * Delete and update match rows by primary key only. Their result is the number of rows
     * affected, 0 when no row has that key.
     */
    @Delete
    abstract suspend fun delete(obj: T): Int

    @Delete
    abstract suspend fun delete(vararg objs: T): Int

    @Delete
    abstract suspend fun delete(objs: Collection<T>): Int

    @Update
    abstract suspend fun update(obj: T): Int

    @Update
    abstract suspend fun update(vararg objs: T): Int

    @Update
    abstract suspend fun update(objs: Collection<T>): Int

    @RawQuery
    protected abstract suspend fun doFindAll(query: SupportSQLiteQuery): List<T>

    @RawQuery
    protected abstract suspend fun doDeleteAll(query: SupportSQLiteQuery): Int?

    suspend fun findAll(): List<T> = doFindAll(SimpleSQLiteQuery("select * from $tableName"))

    /**
     * Each table is named after its entity class. The entity is the type argument that the DAO
     * (the superclass of the generated XDao_Impl) gives to BaseDao.
     */
    val tableName: String by lazy {
        // For LongTextDao_Impl, the superclass is LongTextDao, its generic superclass is
        // BaseDao<LongText>, and the result is "LongText". A DAO that does not extend BaseDao
        // directly with a concrete class fails this cast.
        val daoType = javaClass.superclass.genericSuperclass as ParameterizedType
        (daoType.actualTypeArguments[0] as Class<*>).simpleName
    }
}
