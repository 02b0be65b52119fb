/*
 * Drives the path from the player to the text screen under Robolectric. A media item gets an
 * original-text row in the database, and then the player opens. Its text button starts
 * TextPlayActivity, and that screen is built from the intent the player sent. Setup runs in a
 * fixed order: the startup provider comes first, then the database is cleared. The text row is
 * inserted before the player is opened.
 */
package com.dalrator.listeningplayer.view

import android.view.View
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.MediaOriText
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class TextPlayActivityTest {

    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        // Robolectric does not create the manifest's startup provider on its own, so it is created
        // here, before clearDatabase or any DAO touches the database.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        clearDatabase()
    }

    @Test
    fun playsTheOriginalTextSentenceBySentence() {
        val id = importTestMedia()
        // Two sentences are split by a newline. The checks below expect this text shown verbatim
        // and stepped through as 1/… and then 2/….
        runBlocking { appDatabase.mediaOriTextDao().insert(MediaOriText(0, id, "第一句。\n第二句。")) }
        val player = openPlayer(id).get()
        waitUntil("the text button") { player.binding.tvListener.visibility == View.VISIBLE }
        player.binding.tvListener.performClick()
        waitUntil("the text screen") { shadowOf(player).peekNextStartedActivity() != null }
        // peekNextStartedActivity above leaves the intent queued; nextStartedActivity takes it off
        // the queue, so this is the intent the player actually sent.
        val intent = shadowOf(player).nextStartedActivity
        assertEquals(TextPlayActivity::class.java.name, intent.component!!.className)

        // The text screen is built from the player's own intent, so its title and content come
        // only from the extras the player put there.
        val text = Robolectric.buildActivity(TextPlayActivity::class.java, intent).setup().get()
        assertEquals("lesson", text.title.toString())
        waitUntil("the content") { text.binding.clContent.visibility == View.VISIBLE }
        assertEquals("第一句。\n第二句。", text.binding.tvContent.text.toString())
        // Only the 1/ prefix is checked, so the total after the slash may change without breaking
        // the test.
        waitUntil("the first sentence") { text.binding.tvSectionIndex.text.startsWith("1/") }
        text.binding.ibNext.performClick()
        waitUntil("the second sentence") { text.binding.tvSectionIndex.text.startsWith("2/") }
    }
}
