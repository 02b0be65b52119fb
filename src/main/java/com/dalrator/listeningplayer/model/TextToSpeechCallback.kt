/*
 * Suspending callbacks that report a synthesis failure or the resulting audio source.
 */
package com.dalrator.listeningplayer.model

interface TextToSpeechCallback {
    suspend fun onError(exception: Exception)
    suspend fun onSuccess(audioSource: String)
}
