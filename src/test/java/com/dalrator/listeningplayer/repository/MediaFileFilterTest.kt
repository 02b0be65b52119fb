/*
 * Checks three media filters through isLegal and getReason. The size and duration limits let an
 * item exactly at the limit pass and refuse one a unit above it. The audio-track filter refuses
 * media whose tracks hold no audio, with Robolectric's media extractor shadow supplying the tracks
 * for each path.
 */
package com.dalrator.listeningplayer.repository

import android.media.MediaFormat
import com.dalrator.listeningplayer.room.table.MediaItem
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaExtractor
import org.robolectric.shadows.util.DataSource

@RunWith(RobolectricTestRunner::class)
class MediaFileFilterTest {
    private fun media(path: String = "/m/a.mp4", duration: Long = 1000, size: Long = 10) =
        MediaItem(0, "NOT_LOGGED_USER_ID", path, "a.mp4", "video/mp4", "mp4", duration, size)

    /**
     * Pairs the verdict with the reason; the assertions show the reason is the filter's fixed
     * message even when the item passes.
     */
    private fun MediaFileFilter.verdict(item: MediaItem) = isLegal(item) to getReason()

    @Test
    fun sizeAndDurationLimitsAreInclusive() {
        val size = MediaFileLengthFilter()
        // 100 * 1024 * 1024 = 104857600 bytes passes; one byte more fails on the next line.
        assertEquals(true to "文件超过100m", size.verdict(media(size = 100 * 1024 * 1024L)))
        assertEquals(false, size.isLegal(media(size = 100 * 1024 * 1024L + 1)))
        val duration = MediaFileDurationFilter()
        assertEquals(true to "文件时长超过30分钟", duration.verdict(media(duration = 30 * 60 * 1000L)))
        assertEquals(false, duration.isLegal(media(duration = 30 * 60 * 1000L + 1)))
    }

    @Test
    fun mediaWithoutAnAudioTrackIsRejected() {
        val video = MediaFormat.createVideoFormat("video/avc", 320, 240)
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/m/silent.mp4"), video, ByteArray(0))
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/m/sound.mp4"), video, ByteArray(0))
        // Only sound.mp4 gets an audio track besides its video track, so it alone passes.
        ShadowMediaExtractor.addTrack(DataSource.toDataSource("/m/sound.mp4"), MediaFormat.createAudioFormat("audio/mp4a-latm", 44100, 2), ByteArray(0))

        val filter = MediaAudioTrackFilter()
        assertEquals(false to "缺少音频通道", filter.verdict(media("/m/silent.mp4")))
        assertEquals(true, filter.isLegal(media("/m/sound.mp4")))
    }
}
