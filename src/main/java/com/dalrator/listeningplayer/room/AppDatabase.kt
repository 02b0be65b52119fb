/*
 * Defines the Room database that holds the player's seven entity tables and hands out one shared
 * instance of it. getInstance builds the database lazily, once per process, and Room implements
 * each abstract DAO accessor for that instance. When an older file is opened, Room chains the
 * migration objects in order from the stored version up to version 7, so each step assumes the
 * previous one has already run. PropertyConverter supplies the column conversions for list and
 * enum fields.
 */
package com.dalrator.listeningplayer.room

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.prilania.tools.getApplication
import com.dalrator.listeningplayer.room.table.LongText
import com.dalrator.listeningplayer.room.table.LongTextDao
import com.dalrator.listeningplayer.room.table.MediaAmplitude
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.MediaItemDao
import com.dalrator.listeningplayer.room.table.MediaLrc
import com.dalrator.listeningplayer.room.table.MediaLrcDao
import com.dalrator.listeningplayer.room.table.MediaOriText
import com.dalrator.listeningplayer.room.table.MediaOriTextDao
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.room.table.PlayConfigDao
import com.dalrator.listeningplayer.room.table.PlayRecord
import com.dalrator.listeningplayer.room.table.PlayRecordDao

/**
 * The version must equal the end of the last migration; raising it without adding a matching
 * Migration makes opening an existing database fail, because no destructive fallback is configured
 * on the builder.
 */
@Database(
    entities = [
        MediaItem::class,
        MediaLrc::class,
        MediaAmplitude::class,
        PlayConfig::class,
        LongText::class,
        PlayRecord::class,
        MediaOriText::class
    ],
    exportSchema = false,
    version = 7,
)
@TypeConverters(PropertyConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun mediaItemDao(): MediaItemDao
    abstract fun mediaLrcDao(): MediaLrcDao
    abstract fun mediaAmplitudeDao(): MediaAmplitudeDao
    abstract fun playConfigDao(): PlayConfigDao
    abstract fun longTextDao(): LongTextDao
    abstract fun playRecordDao(): PlayRecordDao
    abstract fun mediaOriTextDao(): MediaOriTextDao

    companion object {
        /**
         * Volatile makes the instance written by the building thread visible to threads doing the
         * unlocked first check.
         */
        @Volatile
        private var INSTANCE: AppDatabase? = null

        internal fun getInstance(): AppDatabase {
            // Double-checked: once set, the fast path skips locking; the second check inside the
            // lock stops two threads that both saw null from building two databases.
            return INSTANCE ?: synchronized(this) {
                INSTANCE ?: buildDatabase(getApplication()).also { INSTANCE = it }
            }
        }

        /**
         * Each migration's SQL must yield tables that match the entity classes exactly, since Room
         * validates the schema after migrating and throws on a mismatch.
         */
        private val migration1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS PlayConfig (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `playSpeed` REAL NOT NULL, `readSentenceFlag` INTEGER NOT NULL, `singleRepeatCount` INTEGER NOT NULL, `lang` TEXT NOT NULL, `playMode` TEXT NOT NULL)")
            }
        }

        private val migration2_3 = object : Migration(2, 3) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS LongText (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`userId` TEXT NOT NULL ,`text` TEXT NOT NULL)")
            }
        }

        private val migration3_4 = object : Migration(3, 4) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows already present get 3000 as their pause time.
                database.execSQL("ALTER TABLE PlayConfig ADD COLUMN `pauseTime` INTEGER NOT NULL DEFAULT 3000")
            }
        }

        private val migration4_5 = object : Migration(4, 5) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("ALTER TABLE MediaItem ADD COLUMN `progress` INTEGER NOT NULL DEFAULT 0")
                // Rows that existed before version 5 get progress 0, isLocal 1 and a null
                // netIdentify.
                database.execSQL("ALTER TABLE MediaItem ADD COLUMN `isLocal` INTEGER NOT NULL DEFAULT 1")
                database.execSQL("ALTER TABLE MediaItem ADD COLUMN `netIdentify` TEXT DEFAULT NULL")
                database.execSQL("CREATE TABLE IF NOT EXISTS PlayRecord (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`userId` TEXT NOT NULL ,`mediaId` INTEGER NOT NULL,`timestamp` INTEGER NOT NULL,`mimeType` TEXT NOT NULL,`isVideo` INTEGER NOT NULL,`displayedName` TEXT NOT NULL)")
            }
        }

        private val migration5_6 = object : Migration(5, 6) {
            override fun migrate(database: SupportSQLiteDatabase) {
                database.execSQL("CREATE TABLE IF NOT EXISTS MediaOriText (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,`mediaId` INTEGER NOT NULL ,`text` TEXT NOT NULL)")
            }
        }

        private val migration6_7 = object : Migration(6, 7) {
            override fun migrate(database: SupportSQLiteDatabase) {
                // Rows that existed before version 7 become non-folders with a null parentId.
                database.execSQL("ALTER TABLE MediaItem ADD COLUMN `isFolder` INTEGER NOT NULL DEFAULT 0")
                database.execSQL("ALTER TABLE MediaItem ADD COLUMN `parentId` TEXT DEFAULT null")
            }
        }

        /**
         * The builder takes its context and file name from getApplication(); the file is the
         * package name plus .db. build() does not open the file, so migrations run when the first
         * query opens it.
         */
        private fun buildDatabase(context: Context): AppDatabase =
            Room.databaseBuilder(getApplication().applicationContext, AppDatabase::class.java, "${getApplication().packageName}.db")
                .addMigrations(
                    migration1_2,
                    migration2_3,
                    migration3_4,
                    migration4_5,
                    migration5_6,
                    migration6_7
                )
                .build()
    }
}
