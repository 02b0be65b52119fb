package com.dalrator.listeningplayer.repository

import androidx.startup.InitializationProvider
import com.dalrator.listeningplayer.BuildConfig
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class StartRepositoryTest {
    @Test
    fun guideShowsUntilThisBuildsGuideIsSeen() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val repository = StartRepository()
        repository.setLocalGuideIndex(BuildConfig.guideIndex - 1)
        assertTrue(repository.needGuide())
        repository.setLocalGuideIndex(BuildConfig.guideIndex)
        assertFalse(repository.needGuide())
    }
}
