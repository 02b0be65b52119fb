/*
 * Stand-in for SwipeMenuLayout (com.mcxtzhang.swipemenulib), which no registry serves: a small row layout of
 * its own, with only what the app uses. The first child fills the row; the children after it form a menu
 * to its right that a drag to the left reveals and a drag to the right hides again.
 */
package com.mcxtzhang.swipemenulib

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.view.ViewGroup
import kotlin.math.abs

class SwipeMenuLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    ViewGroup(context, attrs) {

    private var swipeEnable = true
    private var downX = 0f
    private var lastX = 0f
    private var dragging = false
    private val touchSlop = ViewConfiguration.get(context).scaledTouchSlop

    fun setSwipeEnable(enable: Boolean) {
        swipeEnable = enable
        if (!enable) scrollTo(0, 0)
    }

    private val menuWidth: Int
        get() = (1 until childCount).sumOf { getChildAt(it).measuredWidth }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        var width = 0
        var height = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            if (i == 0) {
                measureChild(child, widthMeasureSpec, heightMeasureSpec)
                width = child.measuredWidth
                height = child.measuredHeight
            } else {
                val lp = child.layoutParams
                child.measure(
                    getChildMeasureSpec(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), 0, lp.width),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY)
                )
            }
        }
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec))
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        var left = 0
        for (i in 0 until childCount) {
            val child = getChildAt(i)
            val width = if (i == 0) r - l else child.measuredWidth
            child.layout(left, 0, left + width, b - t)
            left += width
        }
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (!swipeEnable) return false
        when (ev.actionMasked) {
            MotionEvent.ACTION_DOWN -> {
                downX = ev.x
                lastX = ev.x
                dragging = false
            }
            MotionEvent.ACTION_MOVE -> dragging = abs(ev.x - downX) > touchSlop
        }
        return dragging
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!swipeEnable) return super.onTouchEvent(event)
        when (event.actionMasked) {
            MotionEvent.ACTION_DOWN -> lastX = event.x
            MotionEvent.ACTION_MOVE -> {
                scrollTo((scrollX + (lastX - event.x).toInt()).coerceIn(0, menuWidth), 0)
                lastX = event.x
            }
            // The menu jumps straight to open or closed here, whereas the library animates it
            // there.
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // settles open when more than half of the menu shows, closed otherwise
                scrollTo(if (scrollX > menuWidth / 2) menuWidth else 0, 0)
                dragging = false
            }
        }
        return true
    }
}
