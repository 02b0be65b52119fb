/*
 * Opens the app's singleton AppDatabase under its real file name and checks two starts. A
 * hand-built version 1 file must migrate to version 7 and keep its rows. A new file must open at
 * version 7 with every table usable. Between tests the singleton is reset by reflection and the
 * file is deleted, so each test opens and closes its own database.
 */
package com.dalrator.listeningplayer.room

import android.database.sqlite.SQLiteDatabase
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.room.table.LongText
import com.dalrator.listeningplayer.room.table.MediaOriText
import com.dalrator.listeningplayer.room.table.PlayRecord
import com.prilania.tools.getApplication
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppDatabaseTest {
    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        setInstance(null)
        getApplication().deleteDatabase(name)
    }

    @After
    fun tearDown() {
        // Closed before the reset so the file is not left open when the next test deletes it.
        AppDatabase.getInstance().close()
        setInstance(null)
    }

    private val name get() = "${getApplication().packageName}.db"

    /** getInstance keeps one database per process; each test opens its own */
    private fun setInstance(db: AppDatabase?) {
        // Reaches the private static INSTANCE field by reflection and sets it with a null
        // receiver, as a static field needs.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, db)
    }

    @Test
    fun version1DatabaseMigratesTo7AndKeepsItsRows() = runBlocking {
        // The tables of version 1 as the migrations imply them (MediaItem before its later columns),
        // where the app's builder looks: the startup initializers keep the first test's application
        val file = getApplication().getDatabasePath(name).apply { parentFile!!.mkdirs() }
        SQLiteDatabase.openOrCreateDatabase(file, null).use {
            it.execSQL("CREATE TABLE MediaItem (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `userId` TEXT NOT NULL, `path` TEXT NOT NULL, `name` TEXT NOT NULL, `mimeType` TEXT NOT NULL, `suffix` TEXT NOT NULL, `duration` INTEGER NOT NULL, `size` INTEGER NOT NULL)")
            it.execSQL("CREATE TABLE MediaLrc (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `lrcItems` TEXT NOT NULL)")
            it.execSQL("CREATE TABLE MediaAmplitude (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `mediaId` INTEGER NOT NULL, `data0` TEXT, `data1` TEXT, `data2` TEXT, `data3` TEXT, `data4` TEXT, `data5` TEXT, `data6` TEXT)")
            it.execSQL("INSERT INTO MediaItem VALUES (1, 'NOT_LOGGED_USER_ID', '/m/a.mp3', 'a.mp3', 'audio/mpeg', 'mpeg', 5000, 100)")
            it.execSQL("INSERT INTO MediaLrc VALUES (1, 1, '[{\"fromTime\":0,\"toTime\":900,\"text\":\"hi\"}]')")
            // Only data0 gets a value; the six other data columns stay null.
            it.execSQL("INSERT INTO MediaAmplitude (id, mediaId, data0) VALUES (1, 1, '0.5000,1.0000')")
            // Stamping version 1 is what makes Room run the migrations up to 7 when getInstance
            // opens the file.
            it.version = 1
        }

        val db = AppDatabase.getInstance()
        val item = db.mediaItemDao().findByUser("NOT_LOGGED_USER_ID", null).single()
        // Rows from before version 5 are local, and before version 7 they sit at the top level
        assertEquals("a.mp3", item.name)
        // isLocal, isFolder and parentId have no column in version 1, so their values here come
        // from the migrations.
        assertTrue(item.isLocal)
        assertTrue(!item.isFolder)
        assertNull(item.parentId)
        assertEquals("hi", db.mediaLrcDao().findByMediaId(1)!!.lrcItems.single().text)
        // The stored text '0.5000,1.0000' reads back as the float list [0.5, 1.0].
        assertEquals(listOf(0.5f, 1f), db.mediaAmplitudeDao().findByMediaId(1)!!.data)
        // The tables that the migrations created take rows
        assertEquals(3000L, db.playConfigDao().getGlobalPlayConfig().pauseTime)
        db.longTextDao().insert(LongText(0, "u", "text"))
        db.mediaOriTextDao().insert(MediaOriText(0, 1, "text"))
        db.playRecordDao().insert(PlayRecord(0, "u", 1, 1L, "audio/mpeg", false, "a"))
        assertEquals(1, db.playRecordDao().findByUser("u").size)
    }

    @Test
    fun newDatabaseOpensWithEveryTable() = runBlocking {
        val db = AppDatabase.getInstance()
        // A new file is created straight at version 7, with no migrations to run.
        assertEquals(7, db.openHelper.readableDatabase.version)
        val id = db.longTextDao().insert(LongText(0, "u", "draft"))
        assertEquals(id, db.longTextDao().findByUserId("u")!!.id)
        // The five counted tables start empty; the LongText row inserted above is not among them.
        assertEquals(0, db.mediaItemDao().findAll().size + db.mediaLrcDao().findAll().size +
                db.mediaAmplitudeDao().findAll().size + db.playRecordDao().findAll().size + db.mediaOriTextDao().findAll().size)
        assertEquals(1, db.playConfigDao().getGlobalPlayConfig().repeatCount)
    }
}
