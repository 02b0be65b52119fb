/*
 * Records microphone audio as raw 16 kHz mono 16-bit PCM into a file, reports a level and spectrum
 * for each chunk, and plays such a PCM file back. start builds an AudioRecord and runs a read loop
 * on the IO dispatcher until the calling coroutine is cancelled. Each chunk goes through
 * recordAudioOnce, which posts callbacks on the Main dispatcher and appends the bytes to the file.
 * stop and release act on the last AudioRecord that start created.
 */
package com.dalrator.listeningplayer.model

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioRecord
import android.media.AudioTrack
import android.media.MediaRecorder
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import javax.inject.Inject
import kotlin.math.log10
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext

class AudioRecorder @Inject constructor() {
    private var audioRecord: AudioRecord? = null
    /**
     * Computed once on first use from the companion's rate, channel and encoding; the same value
     * sizes both the AudioRecord and every read buffer.
     */
    private val bufferSize: Int by lazy {
        AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)
    }

    /**
     * Invoked on the Main dispatcher after each written chunk, with the value from getDb.
     */
    var onAudioDbUpdateAction : ((Int) -> Unit)? = null
    /**
     * Invoked on the Main dispatcher once per chunk, with reordered FFT bytes or, when makeFftData
     * returns null, the raw PCM buffer.
     */
    var onAudioFftDataUpdateAction : ((ByteArray) -> Unit)? = null

    /**
     * Suspends until the recording coroutine is cancelled; any exception from building or running
     * the recorder is printed, not rethrown.
     */
    suspend fun start(outputPath: String) {
        try {
            val record =
                AudioRecord(MediaRecorder.AudioSource.MIC, sampleRateInHz, channelConfig, audioFormat, bufferSize)
            // Stored so that stop and release can reach the recorder while the loop runs.
            audioRecord = record
            recordAudio(record, outputPath)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private suspend fun recordAudio(audioRecord: AudioRecord, outputPath: String) {
        withContext(Dispatchers.IO) {
            audioRecord.startRecording()
            val data = ByteArray(bufferSize)
            // Passing false truncates any existing file, so every recording starts empty.
            FileOutputStream(File(outputPath), false).use {
                // stop() does not cancel the coroutine, so it does not end this loop by itself.
                while (isActive) { // stops once the coroutine is cancelled
                    recordAudioOnce(audioRecord, data, it)
                }
            }
        }
    }

    private suspend fun recordAudioOnce(audioRecord: AudioRecord, buffer: ByteArray, fos: FileOutputStream) {
        // Other negative error codes and zero-byte reads fall through with no write and no
        // callback.
        val readSize = audioRecord.read(buffer, 0, bufferSize)
        if (readSize == AudioRecord.ERROR_INVALID_OPERATION) {
            return
        } else if (readSize > 0) {
            if (readSize <= buffer.size) {
                val fourierByteArray = AudioConverter.makeFftData(buffer)
                if (fourierByteArray == null)
                    withContext(Dispatchers.Main) {
                        onAudioFftDataUpdateAction?.invoke(buffer)
                    }
                else {
                    // Reorder the thirds: middle, first, last
                    val arr = fourierByteArray.toList()
                    val size = arr.size
                    val reordered = ArrayList<Byte>()
                    // For size 9 the order is indices 3..5, then 0..2, then 6..8; for size 10 the
                    // last segment takes the remainder, 6..9.
                    reordered.addAll(arr.subList(size / 3, (size / 3) * 2))
                    reordered.addAll(arr.subList(0, size / 3))
                    reordered.addAll(arr.subList((size / 3) * 2, size))

                    withContext(Dispatchers.Main) {
                        onAudioFftDataUpdateAction?.invoke(reordered.toByteArray())
                    }
                }

                // Only the readSize bytes actually filled are appended.
                fos.write(buffer, 0, readSize)
                withContext(Dispatchers.Main) { onAudioDbUpdateAction?.invoke(getDb(readSize, buffer)) }
            }
        }
    }

    /**
     * Sums the squared byte values and divides by readSize: a mean square of 100 gives 10 *
     * log10(100) = 20; a zero sum gives log10(0) = -Infinity, which toInt turns into
     * Int.MIN_VALUE.
     */
    private fun getDb(readSize: Int, buffer: ByteArray): Int {
        var sum = 0L
        for (index in buffer.indices) {
            sum += (buffer[index] * buffer[index]).toLong()
        }

        return (10 * log10(sum.toDouble() / readSize)).toInt()
    }

    @Throws(IOException::class)
    fun playPcmFile(file: File) {
        val minBufferSize = AudioTrack.getMinBufferSize(
            sampleRateInHz,
            AudioFormat.CHANNEL_OUT_MONO,
            audioFormat
        )

        val audioData = ByteArray(minBufferSize)
        val audioTrack = AudioTrack(
            AudioManager.STREAM_MUSIC,
            sampleRateInHz,
            AudioFormat.CHANNEL_CONFIGURATION_MONO,
            audioFormat,
            minBufferSize,
            AudioTrack.MODE_STREAM
        )
        audioTrack.play()

        FileInputStream(file).use { fis ->
            var readCount = 0
            // Reads chunks of at most minBufferSize bytes; -1 marks end of file.
            while (fis.read(audioData).also { readCount = it } != -1) {
                try {
                    // A failure on one chunk is printed and playback continues with the next
                    // chunk.
                    audioTrack.write(audioData, 0, readCount)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        audioTrack.stop()
        audioTrack.release()
    }

    fun stop() {
        audioRecord?.stop()
    }

    fun release() {
        audioRecord?.release()
    }

    companion object {
        /**
         * At 16000 samples per second, mono, 2 bytes per sample, one second of audio is 32000
         * bytes.
         */
        const val sampleRateInHz = 16000
        const val channelConfig = AudioFormat.CHANNEL_IN_MONO
        const val audioFormat = AudioFormat.ENCODING_PCM_16BIT
    }
}
