/*
 * Keeps a LetterNavigationView and a RecyclerView in step both ways: scrolling reports the letter
 * of the first visible item, and choosing a letter scrolls to the position the caller maps it to.
 */
package com.prilania.tools.widget

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

fun LetterNavigationView.setUpWithRecyclerView(
    recyclerView: RecyclerView,
    letterFromPosition: (position: Int) -> String,
    positionFromLetter: (letter: String) -> Int
) {
    recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
        override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
            val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
            val pos = layoutManager.findFirstVisibleItemPosition()
            // Skipped when nothing is visible, such as for an empty list.
            if (pos != RecyclerView.NO_POSITION) {
                setCurrentLetter(letterFromPosition(pos))
            }
        }
    })
    // Offset 0 puts the chosen item at the list's top edge.
    setOnLetterSelectedChangedListener { letter ->
        (recyclerView.layoutManager as? LinearLayoutManager)
            ?.scrollToPositionWithOffset(positionFromLetter(letter), 0)
    }
}
