/*
 * Tests RecordAudioDialog as PlayActivity shows it, and two views on their own. The first test
 * stores read-along and STUDY mode in the global play config before the player opens. It then
 * waits for the dialog after the first line and for a .pcm file in the cache dir, stops recording,
 * and expects a score toast with the dialog removed. The second test lays out an AudioView with a
 * 4-byte wave and restarts a CountDownButton partway through, to check that the finish callback
 * fires once.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.PlayMode
import com.prilania.tools.cacheDirPath
import java.io.File
import java.util.concurrent.TimeUnit.MILLISECONDS
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(application = BaseApp::class)
class RecordAudioDialogTest {

    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        clearDatabase()
        // Recording permission is granted up front, so the dialog can record with no runtime
        // permission request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun readsAloudAfterALineAndShowsTheScore() {
        val id = importTestMedia()
        // read-along on in study mode, which stops at the end of each line
        runBlocking {
            // The config is changed in the database before openPlayer, so the player reads it when
            // it starts.
            val config = appDatabase.playConfigDao().getGlobalPlayConfig()
            config.readSentenceFlag = true
            config.playMode = PlayMode.STUDY
            appDatabase.playConfigDao().update(config)
        }
        val activity = openPlayer(id).get()
        waitUntil("the subtitles") { activity.binding.rvLrc.adapter?.itemCount == 3 }
        waitUntil("the record dialog after the first line") {
            activity.supportFragmentManager.fragments.any { it is RecordAudioDialog }
        }
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<RecordAudioDialog>().single()
        // Any .pcm file in cacheDirPath counts as a recording in progress.
        waitUntil("the recording") { File(cacheDirPath).listFiles()!!.any { it.name.endsWith(".pcm") } }
        dialog.binding.ivStop.performClick()
        waitUntil("the score") { ShadowToast.getTextOfLatestToast()?.startsWith("跟读分数:") == true }
        // After the score, the dialog is no longer added.
        assertFalse(dialog.isAdded)
    }

    @Test
    fun waveViewTakesShortDataAndARestartedCountdownEndsOnce() {
        val app = RuntimeEnvironment.getApplication()
        // fewer bytes than the 100 lumps an 800-pixel view has room for
        AudioView(app).apply { setWaveData(ByteArray(4)); layout(0, 0, 800, 60) }

        var finished = 0
        val button = CountDownButton(app).apply { onFinishCallback = { finished++ } }
        // Timeline: started at 0 for 1000 ms, restarted at 500 for 1000 ms. At 1100, past the
        // first countdown's end, finished is still 0, so the first one never fires. At 1600, 1100
        // ms after the restart, it is exactly 1.
        button.countDownShowProgress(1000)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        button.countDownShowProgress(1000)
        ShadowLooper.idleMainLooper(600, MILLISECONDS)
        assertEquals(0, finished)
        ShadowLooper.idleMainLooper(500, MILLISECONDS)
        assertEquals(1, finished)
    }
}
