/*
 * Checks PlayRecordActivity in two states. With no records, it shows the empty view in the list.
 * With two records, it lists the later-inserted one first, and tapping a row starts PlayActivity
 * with that row's media id. Both records are inserted straight through the DAOs, the second from a
 * renamed copy of the imported item.
 */
package com.dalrator.listeningplayer.view

import android.widget.TextView
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.databinding.ItemPlayRecordBinding
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.PlayRecord
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class PlayRecordActivityTest {

    @Before
    fun setUp() {
        // The startup provider runs before the database is cleared, as in the other player tests.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        clearDatabase()
    }

    @Test
    fun listsTheNewestFirstAndOpensThePlayerOrShowsTheEmptyView() {
        val empty = Robolectric.buildActivity(PlayRecordActivity::class.java).setup()
        val emptyRow = empty.get().binding.rvItems.row(0)
        // With no records, the list's first row holds the empty text.
        waitUntil("the empty view") { emptyRow.findViewsWithText("暂无播放记录") }
        empty.pause().stop().destroy()

        val first = importTestMedia()
        val second = runBlocking {
            val item = appDatabase.mediaItemDao().findById(first)!!
            appDatabase.playRecordDao().insertUniquely(PlayRecord.fromMediaItem(item))
            // The short sleep makes the second record's creation time later by the clock than the
            // first's, which the order check depends on.
            Thread.sleep(5)
            // id 0 makes insert add a new row; the list shows the name without its extension,
            // "later".
            val other = item.copy(id = 0, name = "later.wav")
            val otherId = appDatabase.mediaItemDao().insert(other)
            appDatabase.playRecordDao().insertUniquely(PlayRecord.fromMediaItem(appDatabase.mediaItemDao().findById(otherId)!!))
            otherId
        }
        val activity = Robolectric.buildActivity(PlayRecordActivity::class.java).setup().get()
        val list = activity.binding.rvItems
        waitUntil("two records") { list.adapter?.itemCount == 2 }
        assertEquals("later", ItemPlayRecordBinding.bind(list.row(0)).tvName.text.toString())
        assertEquals("lesson", ItemPlayRecordBinding.bind(list.row(1)).tvName.text.toString())

        // Tapping the top row must start PlayActivity with the second item's id; the -1 default
        // makes a missing extra fail.
        list.row(0).performClick()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(PlayActivity::class.java.name, started.component!!.className)
        assertEquals(second, started.getLongExtra("mediaId", -1))
    }

    /**
     * True only if some view inside this one shows the text in a TextView; other kinds of match
     * are ignored.
     */
    private fun android.view.View.findViewsWithText(text: String): Boolean {
        val found = ArrayList<android.view.View>()
        findViewsWithText(found, text, android.view.View.FIND_VIEWS_WITH_TEXT)
        return found.any { it is TextView }
    }
}
