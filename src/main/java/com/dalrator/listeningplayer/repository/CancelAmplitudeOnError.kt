/*
 * Cancellation handler that ignores its Throwable and cancels the shared AudioAmplitudeUtils
 * instance when the waiting coroutine is cancelled.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.model.AudioAmplitudeUtils

private object CancelAmplitudeOnError : (Throwable?) -> Unit {
    override fun invoke(e: Throwable?) {
        AudioAmplitudeUtils.getInstance().cancel()
    }
}

internal fun readAudioAmplitudeCancelHandler(): (Throwable?) -> Unit = CancelAmplitudeOnError
