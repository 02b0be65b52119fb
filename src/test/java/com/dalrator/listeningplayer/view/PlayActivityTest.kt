/*
 * Drives PlayActivity under Robolectric with BaseApp, a tall screen and the PacedAudioTrack
 * shadow, on media made by importTestMedia: three seconds of audio with three one-second subtitle
 * lines. Each test clears the database, opens the player through openPlayer, and steps the main
 * looper with waitUntil until the views or the Room tables reach the expected state. Progress is
 * in milliseconds, so the three lines start at 0, 1000 and 2000. The tests cover playback,
 * stepping and seeking, the stored record and resume, the video view, subtitle editing, and play
 * settings that persist to the next open.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import android.content.Intent
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import androidx.core.view.isVisible
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogPlaySettingsBinding
import com.dalrator.listeningplayer.databinding.ItemLrcBinding
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.room.appDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With PacedAudioTrack, playback advances with the looper's clock, so the lines change about once
 * a second of idled time rather than all at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class, qualifiers = "w400dp-h1200dp", shadows = [PacedAudioTrack::class])
class PlayActivityTest {

    @Before
    fun setUp() {
        // The startup provider is set up before any player opens, so the app's startup
        // initializers have run; the database is emptied after it.
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        clearDatabase()
    }

    /**
     * Reads the stored subtitle lines for the media; `!!` fails the test if no subtitle row exists
     * for that id.
     */
    private fun lines(id: Long) = runBlocking { appDatabase.mediaLrcDao().findByMediaId(id)!!.lrcItems }

    @Test
    fun playsStepsAndSeeksLinesWritesTheRecordOnBackAndResumes() {
        val id = importTestMedia()
        val controller = openPlayer(id)
        val activity = controller.get()
        val binding = activity.binding
        // The section index reads "current/total", for example "2/3".
        fun line() = binding.tvSectionIndex.text.toString()
        waitUntil("the subtitles") { binding.rvLrc.adapter?.itemCount == 3 }
        assertEquals("lesson", activity.title.toString())
        waitUntil("the first line") { line() == "1/3" }

        // it starts playing from the beginning, on into the next line; play/pause toggles it
        waitUntil("playing") { shadowOf(binding.ibPlayPause.drawable).createdFromResId == R.drawable.ic_pause }
        // Reaching the second line needs about a second of looper time to pass.
        waitUntil("the second line") { line() == "2/3" }
        binding.ibPlayPause.performClick()
        waitUntil("paused") { shadowOf(binding.ibPlayPause.drawable).createdFromResId == R.drawable.ic_play }
        // waitUntil runs its loop body once before it checks the condition, so each step with a
        // true condition idles 20 ms; idle(20) lets about 400 ms of looper time pass.
        fun idle(steps: Int) = repeat(steps) { waitUntil("time to pass") { true } }
        idle(5) // the last progress update
        val paused = binding.progressBar.progress
        idle(20)
        // Progress stays the same across those steps, which shows the pause stopped the clock.
        assertEquals(paused, binding.progressBar.progress)

        // a tap on a line seeks to its start; next and previous step from there
        ItemLrcBinding.bind(binding.rvLrc.row(2)).tvSubtitle.performClick()
        // Tapping the third line's text seeks to its start: index 3/3 at 2000 ms.
        waitUntil("the tapped line") { line() == "3/3" && binding.progressBar.progress == 2000 }
        binding.ibPrevious.performClick()
        // Previous and next step one line from the tapped one.
        waitUntil("the previous line") { line() == "2/3" }
        binding.ibNext.performClick()
        waitUntil("the next line") { line() == "3/3" }
        // a drag on the waveform seeks by time: past its start, then back by half its 24 bars of 12 px,
        // into the middle line; the finger rests before it lifts, so nothing flings
        val time = SystemClock.uptimeMillis()
        // Event times come from minOf(i, 3): 0, 1000, 2000, 3000 and 3000 ms, so the last move and
        // the up share a time. The move from 5000 back to 4856 is 144 px, which is 12 bars of 12
        // px, half of 24. Across three seconds that half is the 1500 ms checked below.
        listOf(MotionEvent.ACTION_DOWN to 300f, MotionEvent.ACTION_MOVE to 5000f, MotionEvent.ACTION_MOVE to 4856f,
            MotionEvent.ACTION_MOVE to 4856f, MotionEvent.ACTION_UP to 4856f).forEachIndexed { i, (action, x) ->
            binding.lumpView.dispatchTouchEvent(MotionEvent.obtain(time, time + minOf(i, 3) * 1000L, action, x, 10f, 0))
        }
        waitUntil("the dragged line") { line() == "2/3" && binding.progressBar.progress == 1500 }

        activity.onBackPressed()
        waitUntil("the page to close") { activity.isFinishing }
        // Going back writes exactly one play record for the current user, and it must point to
        // this media.
        val record = runBlocking { appDatabase.playRecordDao().findByUser(User.currentUserId) }.single()
        assertEquals(id, record.mediaId)
        val progress = runBlocking { appDatabase.mediaItemDao().findById(id)!!.progress }
        // The media item's stored progress is the dragged position.
        assertEquals(1500L, progress)
        // The first player is torn down before a second one opens on the same media.
        controller.pause().stop().destroy()

        val again = openPlayer(id).get()
        // it opens at the stored progress, in the line of that time
        waitUntil("the resumed line") { again.binding.tvSectionIndex.text.toString() == "2/3" && again.binding.progressBar.progress == 1500 }
        // An audio item keeps the video group hidden.
        assertFalse(again.binding.gVideo.isVisible)
    }

    @Test
    fun aVideoItemShowsItsVideoView() {
        // The same wav file is imported under a video mime type; only the type differs.
        val activity = openPlayer(importTestMedia("video/mp4")).get()
        waitUntil("the video player") { activity.binding.playerView.player != null }
        assertTrue(activity.binding.gVideo.isVisible)
    }

    @Test
    fun editsSubtitlesChangeDeleteAndMerge() {
        val id = importTestMedia()
        val activity = openPlayer(id).get()
        val list = activity.binding.rvLrc
        waitUntil("the subtitles") { list.adapter?.itemCount == 3 }
        fun row(i: Int) = ItemLrcBinding.bind(list.row(i))

        val screen = activity.binding.root.rootView // the title bar and the content
        // Looks in the root view, because the edit bar views are outside this activity's binding.
        fun shown(id: Int) = screen.findViewById<View>(id).isVisible
        row(0).tvSubtitle.performLongClick()
        // the long press shows the edit bar in place of the back arrow, pauses and covers the controls
        waitUntil("the edit bar") { shown(R.id.tvDelete) && shown(R.id.tvMerge) && shown(R.id.tvCancel) }
        assertFalse(shown(R.id.ib_App_Title_Left))
        assertTrue(activity.binding.vBottomCover.isVisible)
        // Edit mode also pauses playback.
        waitUntil("paused") { shadowOf(activity.binding.ibPlayPause.drawable).createdFromResId == R.drawable.ic_play }
        // change the first line through the input screen
        row(0).tvChange.performClick()
        // The change button starts InputActivity for a result. The test builds that activity from
        // the same intent and feeds its result code and intent back by hand.
        val request = shadowOf(activity).nextStartedActivityForResult
        val input = Robolectric.buildActivity(InputActivity::class.java, request.intent).setup().get()
        assertEquals("One", input.binding.etInput.text.toString())
        input.binding.etInput.setText("Uno")
        input.binding.tvConfirm.performClick()
        shadowOf(activity).receiveResult(request.intent, shadowOf(input).resultCode, shadowOf(input).resultIntent)
        // The change is checked in the database, not in the list.
        waitUntil("the changed line") { lines(id)[0].text == "Uno" }

        row(0).tvSubtitle.performLongClick()
        row(0).ivCheck.performClick()
        // A single looper step lets the selection take effect before delete is tapped.
        waitUntil("the selection") { true }
        screen.findViewById<View>(R.id.tvDelete).performClick()
        // Deleting the selected first line leaves Two and Three.
        waitUntil("the deleted line") { lines(id).size == 2 }

        row(0).tvSubtitle.performLongClick()
        row(0).ivCheck.performClick()
        row(1).ivCheck.performClick()
        waitUntil("the selection") { true }
        screen.findViewById<View>(R.id.tvMerge).performClick()
        // Selecting both remaining lines and merging leaves one line.
        waitUntil("the merged line") { lines(id).size == 1 }
        val merged = lines(id).single()
        assertEquals("TwoThree", merged.text)
        assertEquals(1000L, merged.fromTime)
        // The merged line joins the texts with nothing between them and spans from the first
        // line's start, 1000, to the last line's end, 3000.
        assertEquals(3000L, merged.toTime)
        waitUntil("the list and the player to follow") {
            // The list and the section total must follow the stored change down to one line.
            list.adapter?.itemCount == 1 && activity.binding.tvSectionIndex.text.endsWith("/1")
        }
        // cancel leaves edit mode
        row(0).tvSubtitle.performLongClick()
        waitUntil("the edit bar") { shown(R.id.tvCancel) }
        screen.findViewById<View>(R.id.tvCancel).performClick()
        // Cancel brings back the back arrow, hides the edit bar and hides the row's check box.
        waitUntil("the back arrow") { shown(R.id.ib_App_Title_Left) && !shown(R.id.tvDelete) && !row(0).ivCheck.isVisible }
    }

    /**
     * Opens the settings dialog through the more button and returns its binding; single() fails if
     * more than one dialog is open.
     */
    private fun settings(activity: Activity): DialogPlaySettingsBinding {
        (activity as PlayActivity).binding.ibMore.performClick()
        waitUntil("the settings") { activity.supportFragmentManager.fragments.any { it is PlaySettingsDialog } }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<PlaySettingsDialog>().single()
        return dialog.binding
    }

    @Test
    fun settingsReachThePlayConfigRowAndTheNextStart() {
        val id = importTestMedia()
        val controller = openPlayer(id)
        waitUntil("the subtitles") { controller.get().binding.rvLrc.adapter?.itemCount == 3 }
        val dialog = settings(controller.get())
        assertEquals("1次", dialog.tvSingleRepeatCount.text.toString())
        // The add button raises the global repeat count from 1 to 2, and the test waits until it
        // is stored.
        dialog.ivAdd.performClick()
        waitUntil("the stored repeat count") { runBlocking { appDatabase.playConfigDao().getGlobalPlayConfig().repeatCount } == 2 }
        // The player is fully torn down, so the next open must read the count from the database.
        controller.pause().stop().destroy()

        val again = openPlayer(id)
        waitUntil("the subtitles") { again.get().binding.rvLrc.adapter?.itemCount == 3 }
        assertEquals("2次", settings(again.get()).tvSingleRepeatCount.text.toString())
    }
}
