/*
 * Turns a quick tap on a TextView into a character offset for the callback. onTouch stamps the
 * time on ACTION_DOWN, and when ACTION_UP follows within 200 ms, performClick maps the touch point
 * through the view's text layout. onTouch always returns false, so the view still handles every
 * event itself.
 */
package com.dalrator.listeningplayer.widget

import android.annotation.SuppressLint
import android.text.Layout
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.widget.TextView

class TextTouchClickListener(
    private val callback: (position: Int) -> Unit
) : View.OnTouchListener {

    private var textView: TextView? = null
    private var downTimestamp = 0L

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouch(v: View, event: MotionEvent): Boolean {
        if (v !is TextView) {
            return false
        }
        textView = v
        when (event.action) {
            MotionEvent.ACTION_DOWN -> downTimestamp = System.currentTimeMillis()
            MotionEvent.ACTION_UP -> {
                val deltaTimestamp = (System.currentTimeMillis() - downTimestamp)
                if (deltaTimestamp < 200) {
                    performClick(event)
                }
            }
        }
        return false
    }

    private fun performClick(event: MotionEvent) {
        val view = textView ?: return
        // With no layout yet, the tap is ignored and the callback is not called.
        view.layout?.let {
            // The y coordinate is shifted past the top padding and by the vertical scroll to pick
            // the layout line.
            val line = it.getLineForVertical(event.y.toInt() - view.totalPaddingTop + view.scrollY)
            // Maps the touch point, moved into the layout past padding and scroll, to a character
            // offset in the text, which is passed to the callback.
            val offset = it.getOffsetForHorizontal(line, event.x - view.totalPaddingLeft + view.scrollX)
            Log.i("sck220", "performClick:$line $offset}")
            callback(offset)
        }
        textView = null
    }

}
