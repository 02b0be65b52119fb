/*
 * Turns an amplitude-reading callback into a coroutine result by resuming a
 * CancellableContinuation, which readAudioAmplitudeListener wraps in the listener. On success the
 * zoom-level heights become floats, and their peak is tracked. If parsing stopped early from
 * memory exhaustion, the list is padded with random values. Every value is then divided by the
 * peak and scaled by a random ceiling between 0.8 and 1.0. On failure the suspended caller
 * receives an IllegalArgumentException holding the error text, and progress updates are declined.
 */
package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.model.AudioAmplitudeUtils
import com.dalrator.listeningplayer.model.OnAudioAmplitudeActionListener

import kotlinx.coroutines.CancellableContinuation

import kotlin.coroutines.resumeWithException

class AudioAmplitudeListener(private val continuation: CancellableContinuation<List<Float>>) :
    OnAudioAmplitudeActionListener {
    override fun onProgress(progress: Int) {
        super.onProgress(progress)
    }

    override fun onSuccess(data: AudioAmplitudeUtils.AudioVolumeInfo) {
        // 获取当前缩放级别的声波高度并找出最高的一项
        var userMaxHeight = 0.0f
        val heights = data.mHeightsAtThisZoomLevel.mapIndexed { index, d ->
            val height = d.toFloat()
            userMaxHeight = maxOf(height, userMaxHeight)
            height
        }.toMutableList()


        // 如果发生 OutOfMemory, 则就剩下 lastSampleTime 这么多时长的声波
        // 其余的用随机数填充, 取值在 0 到已解析好的声波的最大值之间
        if (data.oomHappenned) {
            // 需要用随机数填充的部分的个数 = 需要用随机数填充的时长占用成功解析部分的时长的百分比乘以成功解析部分的样本数目
            val randomAdjust = ((data.duration - data.lastSampleTime) * heights.size * 1.0f / data.lastSampleTime).toInt()
            // For example, duration 100, lastSampleTime 40 and 200 parsed heights give (60 × 200 /
            // 40) = 300 random entries.
            for (ignore in 0 until randomAdjust) {
                val r = MediaRepository.random.nextFloat() * userMaxHeight
                heights.add(r)
            }
        }
        val volumeFix = 0.8f + MediaRepository.random.nextFloat() // 在0.8-1.8之间
        // The ceiling is clamped to 1, so it falls below 1 only when nextFloat is under 0.2. With
        // volumeFix 0.9, the peak maps to 0.9 and the other heights scale proportionally.
        val topHeight = if (volumeFix >= 1) 1.0f else volumeFix
        // Silent audio has no height above 0 and stays all 0.
        continuation.resume(heights.map { if (userMaxHeight == 0f) 0f else it / userMaxHeight * topHeight }) {
        }
    }

    override fun isNeedProgress(): Boolean =
        false // 不需要通知主界面等待进度

    /**
     * The continuation resumes with this exception, so the awaiting coroutine throws it.
     */
    override fun onFail(error: String) {
        continuation.resumeWithException(IllegalArgumentException(error))
    }
}

internal fun readAudioAmplitudeListener(continuation: CancellableContinuation<List<Float>>): OnAudioAmplitudeActionListener =
    AudioAmplitudeListener(continuation)
