/*
 * Bridges Amplituda's success callback into a suspended coroutine: the amplitudes are normalized
 * to 0..1 and resume the continuation, and IgnoreCancellation drops them if the continuation was
 * already cancelled.
 */
package com.dalrator.listeningplayer.repository

import kotlinx.coroutines.CancellableContinuation
import linc.com.amplituda.AmplitudaResult
import linc.com.amplituda.callback.AmplitudaSuccessListener

private class AmplitudeSuccessHandler<T>(
    private val continuation: CancellableContinuation<List<Float>>
) : AmplitudaSuccessListener {
    override fun onSuccess(result: AmplitudaResult) {
        continuation.resume(result.amplitudesAsList().normalize(), IgnoreCancellation)
    }
}

internal fun parseMediaAmplitudeSuccessListener(continuation: CancellableContinuation<List<Float>>): AmplitudaSuccessListener =
    AmplitudeSuccessHandler<List<Float>>(continuation)
