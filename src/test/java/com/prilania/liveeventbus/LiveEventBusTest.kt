/*
 * Checks that LiveEventBus delivers each post only to observers of the same key, registered at
 * that time. It uses both observeEvent forms and both ways of reaching the bus. A resumed fake
 * lifecycle owner keeps the observers active without an activity.
 */
package com.prilania.liveeventbus

import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleRegistry
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LiveEventBusTest {

    /**
     * Its state is set by hand to RESUMED, which LiveData treats as active, so observers receive
     * events without a screen.
     */
    private class Owner : LifecycleOwner {
        val registry = LifecycleRegistry(this)
        override val lifecycle: Lifecycle get() = registry
    }

    @Test
    fun aPostReachesTheObserversOfItsKeyOnly() {
        val owner = Owner().apply { registry.currentState = Lifecycle.State.RESUMED }
        val got = mutableListOf<String>()
        // This post is sent before any observer exists, so the BEFORE observer below must not
        // receive it.
        LiveEventBus.instance.post("BEFORE", "old")
        observeEvent<String>(owner, "REFRESH_MEDIA_LIST") { got += "refresh $it" }
        owner.observeEvent<Boolean>("ON_LOGIN") { got += "login $it" }
        observeEvent<String>(owner, "BEFORE") { got += "before $it" }

        postEvent("REFRESH_MEDIA_LIST", "folder")
        LiveEventBus.getInstance().post("ON_LOGIN", true)
        // No observer listens on OTHER, so this post must reach no one.
        LiveEventBus.instance.post("OTHER", "x")
        // a post from another thread arrives on the main thread
        Thread { postEvent("REFRESH_MEDIA_LIST", "") }.apply { start() }.join()
        // Deliveries queued on the main looper run here. That includes the post from the other
        // thread, which ends up last in the list as "refresh " with its empty text.
        shadowOf(Looper.getMainLooper()).idle()

        // an observer hears only what is posted after it began observing
        assertEquals(listOf("refresh folder", "login true", "refresh "), got)
    }
}
