package com.prilania.tools.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View

/**
 * A vertical column of the letters A to Z and #; touching a letter selects it, and the current
 * letter is drawn highlighted.
 */
class LetterNavigationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    private val letters = ('A'..'Z').map { it.toString() } + "#"

    private var currentLetter: String? = null

    private var listener: ((String) -> Unit)? = null

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textAlign = Paint.Align.CENTER
        textSize = 12 * resources.displayMetrics.scaledDensity
    }

    fun setCurrentLetter(letter: String) {
        if (letter != currentLetter) {
            currentLetter = letter
            invalidate()
        }
    }

    fun setOnLetterSelectedChangedListener(listener: (String) -> Unit) {
        this.listener = listener
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val itemHeight = height.toFloat() / letters.size
        letters.forEachIndexed { index, letter ->
            val selected = letter == currentLetter
            paint.color = if (selected) Color.BLUE else Color.DKGRAY
            paint.typeface = if (selected) Typeface.DEFAULT_BOLD else Typeface.DEFAULT
            canvas.drawText(letter, width / 2f, itemHeight * index + itemHeight * 0.7f, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE -> {
                val index = (event.y / height * letters.size).toInt().coerceIn(0, letters.size - 1)
                val letter = letters[index]
                if (letter != currentLetter) {
                    setCurrentLetter(letter)
                    listener?.invoke(letter)
                }
            }
        }
        return true
    }
}
