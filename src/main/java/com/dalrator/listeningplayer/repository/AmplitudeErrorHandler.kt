/*
 * Bridges Amplituda's error callback into a suspended coroutine: the handler resumes the waiting
 * continuation with the AmplitudaException, so the suspended call throws it, and the factory
 * exposes the private class.
 */
package com.dalrator.listeningplayer.repository

import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation
import linc.com.amplituda.callback.AmplitudaErrorListener
import linc.com.amplituda.exceptions.AmplitudaException

private class AmplitudeErrorHandler(
    private val continuation: CancellableContinuation<List<Float>>
) : AmplitudaErrorListener {
    override fun onError(e: AmplitudaException) {
        continuation.resumeWithException(e)
    }
}

internal fun parseMediaAmplitudeErrorListener(continuation: CancellableContinuation<List<Float>>): AmplitudaErrorListener =
    AmplitudeErrorHandler(continuation)
