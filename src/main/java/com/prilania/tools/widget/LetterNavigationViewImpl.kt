package com.prilania.tools.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View

/**
 * A letter index beside a list: it holds the current letter and the listener for a picked one.
 */
class LetterNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private var currentLetter: String? = null

    private var listener: ((String) -> Unit)? = null

    fun setCurrentLetter(letter: String) {
        // Redraws only when the letter changes, so repeated calls with the same letter cost
        // nothing.
        if (letter != currentLetter) {
            currentLetter = letter
            invalidate()
        }
    }

    fun setOnLetterSelectedChangedListener(listener: (String) -> Unit) {
        // A later call replaces the previous listener.
        this.listener = listener
    }
}
