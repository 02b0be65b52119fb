package com.dalrator.listeningplayer.view

import android.media.AudioTrack
import android.os.SystemClock
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack

/**
 * The host's AudioTrack plays all that it is given at once, so the player races through the media and loops it.
 * This one plays it out in time, as a device does, on the looper's clock.
 */
@Implements(AudioTrack::class)
class PacedAudioTrack : ShadowAudioTrack() {

    @RealObject
    private lateinit var track: AudioTrack
    /**
     * Time played is the amount banked at pauses plus the span since the last play, on the uptime
     * clock that idleFor advances.
     */
    private var playedMs = 0L
    private var playingSince: Long? = null

    private fun elapsedMs() = playedMs + (playingSince?.let { SystemClock.uptimeMillis() - it } ?: 0L)

    @Implementation
    override fun play() {
        super.play()
        // A second play while playing keeps the first start time.
        if (playingSince == null) playingSince = SystemClock.uptimeMillis()
    }

    @Implementation
    protected fun native_pause() {
        // A pause banks the time played so far and stops the clock.
        playedMs = elapsedMs()
        playingSince = null
    }

    @Implementation
    override fun flush() {
        super.flush()
        // A flush starts again from zero; if playing, the clock restarts now.
        playedMs = 0
        if (playingSince != null) playingSince = SystemClock.uptimeMillis()
    }

    /**
     * The head is held back to what elapsed time allows: at 8000 Hz, 1.5 s caps it at 12000
     * frames, however much the host has taken.
     */
    @Implementation
    override fun getPlaybackHeadPosition(): Int =
        minOf(super.getPlaybackHeadPosition().toLong(), elapsedMs() * track.sampleRate / 1000).toInt()
}
