/*
 * Tests SplashActivity's privacy dialog on a first start. Agreeing starts GuideActivity. A later
 * start, with the guide index stored, asks nothing and starts MainActivity. Disagreeing finishes
 * the activity with no screen started.
 */
package com.dalrator.listeningplayer.view

import android.content.DialogInterface
import android.os.Looper
import androidx.appcompat.app.AlertDialog
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BuildConfig
import com.dalrator.listeningplayer.repository.StartRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // a first start: stored settings may outlive another test
        StartRepository().apply { privacyPolicyAgreed = false; setLocalGuideIndex(0) }
    }

    /**
     * setup() takes the splash through create, start and resume, which shows the dialog on a first
     * start.
     */
    private fun start() = Robolectric.buildActivity(SplashActivity::class.java).setup().get()

    /**
     * The nullable cast gives null when no dialog has been shown; a dialog of another type would
     * throw.
     */
    private fun policyDialog() = ShadowDialog.getLatestDialog() as AlertDialog?

    @Test
    fun agreeingLeadsToTheGuideFirstAndToMainOnceTheGuideIsSeen() {
        val first = start()
        policyDialog()!!.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // Idling runs the work posted by the click before the started screen is read.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(GuideActivity::class.java.name, shadowOf(first).nextStartedActivity.component?.className)

        StartRepository().setLocalGuideIndex(BuildConfig.guideIndex)
        // Clearing the recorded dialogs means a dialog found later can only come from the second
        // start.
        ShadowDialog.reset()
        val later = start()
        assertNull("a later start asks no more", policyDialog())
        assertEquals(MainActivity::class.java.name, shadowOf(later).nextStartedActivity.component?.className)
    }

    @Test
    fun disagreeingLeaves() {
        val activity = start()
        policyDialog()!!.getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(activity.isFinishing)
        // Disagreeing finishes the splash without starting any screen.
        assertNull(shadowOf(activity).nextStartedActivity)
    }
}
