package com.dalrator.listeningplayer.repository

/**
 * Cancellation after resume needs no cleanup, so the handler does nothing.
 */
private object IgnoreCancellation : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {}
}
