/*
 * Checks the main screen's tabs and its double-back exit: four tabs opening on index 1, a toast on
 * the first back press with the activity still running, and finishing on the second press.
 */
package com.dalrator.listeningplayer.view

import android.os.Looper
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.StandInServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @get:Rule
    val server = StandInServer()

    @Before
    fun setUp() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
    }

    @Test
    fun fourTabsOpenOnTheSecondAndOnlyASecondBackWithinThreeSecondsLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Runs the posted work that selects the starting tab.
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, activity.binding.tabLayout.tabCount)
        assertEquals(1, activity.binding.tabLayout.currentTab)
        assertEquals(1, activity.binding.viewPager2.currentItem)

        // The first press only shows a toast and does not finish.
        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("再按一次退出"))
        assertFalse(activity.isFinishing)

        // Pressed again with no time advanced, so it falls within the exit window.
        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
