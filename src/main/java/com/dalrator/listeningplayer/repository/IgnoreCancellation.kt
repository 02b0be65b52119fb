/*
 * No-op onCancellation callback for resume, so a result arriving after cancellation is dropped.
 */
package com.dalrator.listeningplayer.repository

internal object IgnoreCancellation : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
