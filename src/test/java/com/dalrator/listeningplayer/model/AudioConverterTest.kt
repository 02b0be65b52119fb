package com.dalrator.listeningplayer.model

import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test

class AudioConverterTest {
    @Test
    fun aToneShowsAsThePeakOfItsFrequencyBin() {
        // 600 samples of a 1 kHz tone at the recorder's 16 kHz: the transform takes 512 of them,
        // so the tone falls in bin 1000 * 512 / 16000 = 32 and its mirror 480
        val pcm = ByteBuffer.allocate(1200).order(ByteOrder.LITTLE_ENDIAN)
        // An amplitude of 10000 stays within a 16-bit short; each sample takes two little-endian
        // bytes.
        for (i in 0 until 600) pcm.putShort((10000 * sin(2 * PI * 1000 * i / AudioRecorder.sampleRateInHz)).toInt().toShort())
        val spectrum = AudioConverter.makeFftData(pcm.array())!!
        assertEquals(512, spectrum.size)
        // The two strongest bins, sorted by index, should be the tone and its mirror.
        val peaks = spectrum.indices.sortedByDescending { spectrum[it] }.take(2).sorted()
        assertEquals(listOf(32, 480), peaks)
        // Too little data gives null rather than a short spectrum.
        assertNull(AudioConverter.makeFftData(ByteArray(3)))
    }
}
