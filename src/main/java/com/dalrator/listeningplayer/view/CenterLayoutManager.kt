package com.dalrator.listeningplayer.view

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

/**
 * A vertical LinearLayoutManager that smoothly scrolls a given row to the centre of the list.
 */
class CenterLayoutManager(context: Context) : LinearLayoutManager(context) {

    fun smoothScroll(recyclerView: RecyclerView, position: Int) {
        // Out-of-range positions, and any position on an empty list, are ignored rather than
        // starting a scroll.
        if (position < 0 || position >= itemCount) return
        smoothScrollToPosition(recyclerView, RecyclerView.State(), position)
    }

    override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State?, position: Int) {
        val scroller = CenterSmoothScroller(recyclerView.context)
        scroller.targetPosition = position
        startSmoothScroll(scroller)
    }

    private class CenterSmoothScroller(context: Context) : LinearSmoothScroller(context) {
        // Moves the row so that its centre meets the centre of the list.
        override fun calculateDtToFit(viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int): Int {
            // Example: list 0..1000 (centre 500) and row 1200..1300 (centre 1250) give -750, which
            // moves the row up 750 px.
            return (boxStart + (boxEnd - boxStart) / 2) - (viewStart + (viewEnd - viewStart) / 2)
        }
    }
}
