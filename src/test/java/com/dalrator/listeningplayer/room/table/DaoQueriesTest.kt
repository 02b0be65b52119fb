/*
 * Runs DAO queries on an in-memory AppDatabase. It checks which media a user sees at the top level
 * and in a folder, and how insertUniquely replaces a play record for the same media. It also
 * checks that an empty amplitude list makes the round trip.
 */
package com.dalrator.listeningplayer.room.table

import androidx.room.Room
import com.dalrator.listeningplayer.room.AppDatabase
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class DaoQueriesTest {
    private val db = Room.inMemoryDatabaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase::class.java).build()

    @After
    fun tearDown() = db.close()

    /**
     * The defaults make a local item at the top level, since a null parentId means no folder in
     * these queries.
     */
    private fun media(userId: String, name: String, parentId: String? = null, isLocal: Boolean = true) =
        MediaItem(0, userId, "/m/$name", name, "audio/mpeg", "mpeg", 1000, 10, isLocal = isLocal, parentId = parentId)

    @Test
    fun mediaByUserAndFolder() = runBlocking {
        val dao = db.mediaItemDao()
        val guest = "NOT_LOGGED_USER_ID"
        // Folder 7 holds one guest item and one u1 item; the non-local course item belongs to u1
        // but never shows up.
        dao.insert(listOf(media(guest, "guestRoot"), media(guest, "guestInFolder", "7"), media("u1", "u1Root"),
            media("u1", "u1InFolder", "7"), media("u2", "u2Root"), media("u1", "course", isLocal = false)))

        fun names(userId: String, folderId: String?) = runBlocking { dao.findByUser(userId, folderId).map { it.name }.sorted() }
        // A guest sees only guest rows; a user sees their own and the guest's, never another user's or courses
        assertEquals(listOf("guestRoot"), names(guest, null))
        assertEquals(listOf("guestInFolder"), names(guest, "7"))
        assertEquals(listOf("guestRoot", "u1Root"), names("u1", null))
        assertEquals(listOf("guestInFolder", "u1InFolder"), names("u1", "7"))
    }

    @Test
    fun playRecordInsertUniquelyKeepsOneRecordPerMedia() = runBlocking {
        val dao = db.playRecordDao()
        dao.insertUniquely(PlayRecord(0, "u1", 1, 100, "audio/mpeg", false, "a"))
        // The guest's record for media 2 is listed both for the guest and, below, for u1.
        dao.insertUniquely(PlayRecord(0, "NOT_LOGGED_USER_ID", 2, 200, "video/mp4", true, "b"))
        dao.insertUniquely(PlayRecord(0, "u1", 1, 300, "audio/mpeg", false, "a"))

        val records = dao.findByUser("u1").sortedBy { it.mediaId }
        // The second u1 record for media 1 replaced the first, so 300 is kept and 100 is gone;
        // media 2 is the guest record that u1 also sees.
        assertEquals(listOf(1L to 300L, 2L to 200L), records.map { it.mediaId to it.timestamp })
        assertEquals(listOf(2L), dao.findByUser("NOT_LOGGED_USER_ID").map { it.mediaId })
    }

    @Test
    fun amplitudeOfAnEmptyListReadsBackEmpty() = runBlocking {
        db.mediaAmplitudeDao().insert(MediaAmplitude.fromFloatList(1, emptyList()))
        assertEquals(emptyList<Float>(), db.mediaAmplitudeDao().findByMediaId(1)!!.data)
    }
}
