package com.dalrator.listeningplayer.view

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Gives the first subtitle line half the list's height above it and the last line half below it,
 * so that every line, the first and last included, can be scrolled to the centre.
 */
class SubtitleItemDecoration : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        // A view being removed has no adapter position and gets no offset.
        if (position == RecyclerView.NO_POSITION) return
        val half = parent.height / 2
        if (position == 0) outRect.top = half
        // With a single item, both the top and the bottom offsets apply to it.
        if (position == state.itemCount - 1) outRect.bottom = half
    }
}
