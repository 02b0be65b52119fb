package com.dalrator.listeningplayer.view

import android.Manifest
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BaseApp
import com.dalrator.listeningplayer.StandInServer
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.PlayMode
import com.prilania.tools.cacheDirPath
import java.io.File
import kotlinx.coroutines.runBlocking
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
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
    }

    @Test
    fun readsAloudAfterALineAndShowsTheScore() {
        val id = importTestMedia()
        // read-along on in study mode, which stops at the end of each line
        runBlocking {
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
        waitUntil("the recording") { File(cacheDirPath).listFiles()!!.any { it.name.endsWith(".pcm") } }
        dialog.binding.ivStop.performClick()
        waitUntil("the score") { ShadowToast.getTextOfLatestToast()?.startsWith("跟读分数:") == true }
        assertFalse(dialog.isAdded)
    }
}
