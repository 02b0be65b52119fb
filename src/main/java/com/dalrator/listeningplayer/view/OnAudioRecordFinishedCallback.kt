/*
 * Callback delivering a finished audio recording's text and file path.
 */
package com.dalrator.listeningplayer.view

interface OnAudioRecordFinishedCallback {
    fun onAudioRecordFinished(text: String, audioFilePath: String)
}
