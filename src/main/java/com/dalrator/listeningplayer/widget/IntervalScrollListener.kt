/*
 * Debounces NestedScrollView scroll events: each change cancels the delayed post still pending on
 * the view's handler under a shared token and schedules a new one. onScrolled therefore fires
 * once, after scrolling pauses for interval milliseconds. If the view has no handler, nothing is
 * posted.
 */
package com.dalrator.listeningplayer.widget

import androidx.core.os.HandlerCompat
import androidx.core.widget.NestedScrollView

class IntervalScrollListener(
    private val interval: Long = 60L,
    private val onScrolled: (Int) -> Unit
) : NestedScrollView.OnScrollChangeListener {

    companion object {
        private const val INTERVAL_DISPATCH_TOKEN = "interval_dispatch_token"
    }

    override fun onScrollChange(
        v: NestedScrollView,
        scrollX: Int,
        scrollY: Int,
        oldScrollX: Int,
        oldScrollY: Int
    ) {
        // Drop the pending dispatch so only the last scroll within the interval is reported
        v.handler?.removeCallbacksAndMessages(INTERVAL_DISPATCH_TOKEN)
        v.handler?.let { handler ->
            HandlerCompat.postDelayed(handler, {
                // This reads scrollY when the post runs, not the value passed with the event.
                onScrolled(v.scrollY)
            }, INTERVAL_DISPATCH_TOKEN, interval)
        }
    }
}
