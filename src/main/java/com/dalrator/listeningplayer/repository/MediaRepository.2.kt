package com.dalrator.listeningplayer.repository

/** 归一化到 0..1, 所有值相同时全部为 0 */
fun List<Int>.normalize(): List<Float> {
    val min = minOf { it }.toFloat()
    val max = maxOf { it }
    // For example, [2, 4, 6] becomes [0, 0.5, 1]. An empty list throws NoSuchElementException from
    // minOf.
    return if (max - min == 0f) {
        map { 0f }
    } else {
        map { (it - min) / (max - min) }
    }
}
