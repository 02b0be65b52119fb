/*
 * Checks that the guide's button records the guide as seen and starts MainActivity.
 */
package com.dalrator.listeningplayer.view

import android.os.Looper
import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.repository.StartRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GuideActivityTest {

    @Test
    fun theButtonMarksTheGuideSeenAndOpensMain() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        // Resets the stored guide index to 0 before the activity starts.
        StartRepository().setLocalGuideIndex(0)
        val activity = Robolectric.buildActivity(GuideActivity::class.java).setup().get()
        activity.binding.tvAction.performClick()
        // the view model works on the IO dispatcher
        val shadow = shadowOf(activity)
        // Idles the main looper for up to 500 rounds of 10 ms, about 5 seconds, until a started
        // activity appears.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (shadow.peekNextStartedActivity() != null) break
            Thread.sleep(10)
        }
        assertEquals(MainActivity::class.java.name, shadow.nextStartedActivity.component?.className)
        // A new StartRepository reads the stored value, so this checks what was saved.
        assertFalse(StartRepository().needGuide())
    }
}
