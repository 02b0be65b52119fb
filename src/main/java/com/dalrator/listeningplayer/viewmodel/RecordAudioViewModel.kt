/*
 * Records audio to a timestamped PCM file in the cache directory through AudioRecorder, and relays
 * its decibel and FFT callbacks into LiveData. start launches the recording in a coroutine and
 * remembers the file path. stop cancels that job, stops the recorder and then publishes the path.
 * Clearing the view model stops the recording first and only then releases the recorder.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.prilania.tools.getCacheDirPath
import com.dalrator.listeningplayer.model.AudioRecorder
import kotlinx.coroutines.Job
import java.io.File
import javax.inject.Inject

class RecordAudioViewModel @Inject constructor(private val audioRecord: AudioRecorder) : BaseViewModel() {
    val audioDb = MutableLiveData<Int>()
    val fftData = MutableLiveData<ByteArray>()
    val audioFileLiveData = MutableLiveData<String>()
    private var recordAudioJob: Job? = null
    private var audioFilePath: String? = null

    init {
        // These callbacks assign through value, which LiveData accepts only on the main thread.
        audioRecord.onAudioDbUpdateAction = {
            audioDb.value = it
        }
        audioRecord.onAudioFftDataUpdateAction = {
            fftData.value = it
        }
    }

    fun start() {
        recordAudioJob = launch {
            val filePath =
                getCacheDirPath() + File.separator + (System.currentTimeMillis()).toString() + ".pcm"
            audioFilePath = filePath
            audioRecord.start(filePath)
        }
    }

    fun stop() {
        recordAudioJob?.cancel()
        audioRecord.stop()
        // The path is null until start's coroutine has run, so a stop before then publishes
        // nothing; a later stop publishes the last path again.
        audioFilePath?.let {
            audioFileLiveData.value = it
        }
    }

    override fun onCleared() {
        super.onCleared()
        stop()
        audioRecord.release()
    }
}
