package com.dalrator.listeningplayer.room

/**
 * description:获取数据库实例，提供给dagger2使用
 */
val appDatabase = AppDatabase.getInstance()

/**
 * The same database for callers that ask for it as a function.
 */
@JvmName("appDatabaseInstance")
fun getAppDatabase() = appDatabase
