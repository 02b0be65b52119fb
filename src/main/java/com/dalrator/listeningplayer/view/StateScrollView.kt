/*
 * A NestedScrollView whose added touch listener always returns false, so each touch still reaches
 * the view's own scroll handling.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.util.AttributeSet

import androidx.core.widget.NestedScrollView

/**
 * 不消费触摸事件的 NestedScrollView
 */
class StateScrollView constructor(context: Context, attributeSet: AttributeSet? = null) : NestedScrollView(context, attributeSet) {
    init {
        setOnTouchListener { _, _ ->
            false
        }
    }
}
