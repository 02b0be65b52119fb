package com.dalrator.listeningplayer.view

import android.os.Looper
import androidx.startup.InitializationProvider
import com.prilania.retrofit.ServerOverrideInterceptor
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import standin.AppServer

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    @Before
    fun startServer() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        System.setProperty(ServerOverrideInterceptor.PROPERTY, AppServer.start(0))
    }

    @After
    fun stopServer() {
        System.clearProperty(ServerOverrideInterceptor.PROPERTY)
        AppServer.stop()
    }

    @Test
    fun fourTabsOpenOnTheSecondAndOnlyASecondBackWithinThreeSecondsLeaves() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(4, activity.binding.tabLayout.tabCount)
        assertEquals(1, activity.binding.tabLayout.currentTab)
        assertEquals(1, activity.binding.viewPager2.currentItem)

        activity.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(ShadowToast.showedToast("再按一次退出"))
        assertFalse(activity.isFinishing)

        activity.onBackPressedDispatcher.onBackPressed()
        assertTrue(activity.isFinishing)
    }
}
