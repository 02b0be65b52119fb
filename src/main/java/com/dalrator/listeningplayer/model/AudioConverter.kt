package com.dalrator.listeningplayer.model

import kotlin.math.PI
import kotlin.math.cos
import kotlin.math.hypot
import kotlin.math.log10
import kotlin.math.sin

/**
 * Turns a buffer of 16-bit little-endian PCM into the spectrum that the recorder's wave view draws:
 * one byte per FFT bin, the bin's level in dB (0..127).
 */
object AudioConverter {
    /** Null when the buffer holds fewer than two samples. */
    fun makeFftData(pcm: ByteArray): ByteArray? {
        // The transform takes the largest power of two of samples that fits in the buffer
        val n = Integer.highestOneBit(pcm.size / 2)
        // pcm.size / 2 rounds down, so an odd trailing byte is dropped. For example, 1000 bytes
        // give 500 samples, and n = 256 of them are used.
        if (n < 2) return null
        // The low byte is masked to 0..255 and the high byte keeps its sign, so bytes 0x00, 0x80
        // give -32768.
        val re = DoubleArray(n) { ((pcm[2 * it + 1].toInt() shl 8) or (pcm[2 * it].toInt() and 0xff)).toShort().toDouble() }
        val im = DoubleArray(n)
        fft(re, im)
        // Dividing by n scales to sample units, and +1 keeps silence at 0 dB. A scaled magnitude
        // of 99 gives 40. All n bins are returned, including the mirrored upper half.
        return ByteArray(n) { (20 * log10(hypot(re[it], im[it]) / n + 1)).coerceAtMost(127.0).toInt().toByte() }
    }

    /** In-place iterative radix-2 FFT; the size must be a power of two. */
    private fun fft(re: DoubleArray, im: DoubleArray) {
        val n = re.size
        var j = 0
        // Bit-reversal reorder; swapping only when i < j exchanges each pair once.
        for (i in 1 until n) {
            var bit = n shr 1
            while (j and bit != 0) {
                j = j xor bit
                bit = bit shr 1
            }
            j = j xor bit
            if (i < j) {
                re[i] = re[j].also { re[j] = re[i] }
                im[i] = im[j].also { im[j] = im[i] }
            }
        }
        // Butterflies for len = 2, 4, ..., n, each with twiddle factor e^(-2πik/len).
        var len = 2
        while (len <= n) {
            val half = len / 2
            for (start in 0 until n step len) {
                for (k in 0 until half) {
                    val wr = cos(-2 * PI * k / len)
                    val wi = sin(-2 * PI * k / len)
                    val a = start + k
                    val b = a + half
                    val vr = re[b] * wr - im[b] * wi
                    val vi = re[b] * wi + im[b] * wr
                    re[b] = re[a] - vr
                    im[b] = im[a] - vi
                    re[a] += vr
                    im[a] += vi
                }
            }
            len = len shl 1
        }
    }
}
