/*
 * Progress listener that ignores every update, handed to Amplituda's processAudio so amplitude
 * parsing runs without progress reporting.
 */
package com.dalrator.listeningplayer.repository

import linc.com.amplituda.AmplitudaProgressListener
import linc.com.amplituda.ProgressOperation

private class NoOpAmplitudaProgressListener : AmplitudaProgressListener() {
    override fun onProgress(operation: ProgressOperation, progress: Int) {}
}

internal fun parseMediaAmplitudeProgressListener(): AmplitudaProgressListener = NoOpAmplitudaProgressListener()
