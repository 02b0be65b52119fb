package com.dalrator.listeningplayer.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import kotlin.math.PI
import kotlin.math.sin

/**
 * The volume line of the record dialog: a wave across the view whose height follows the last
 * volume given to setVolume (in dB, 0 to 100).
 */
class VoiceLineView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2f * resources.displayMetrics.density
        color = Color.WHITE
    }
    private val path = Path()

    /**
     * The last volume, 0 to 100.
     */
    private var volume = 0

    fun setVolume(db: Int) {
        volume = db.coerceIn(0, 100)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        val centerY = height / 2f
        // At volume 100 the wave reaches the top and bottom edges. At 0 it is a flat centre line.
        val amplitude = centerY * volume / 100f
        path.reset()
        path.moveTo(0f, centerY)
        // Kept at least 1 so the division below never divides by zero before layout.
        val w = width.coerceAtLeast(1)
        for (x in 0..w step 4) {
            // x * 4π / w draws two full periods across the width. For example, w = 400 puts the
            // first peak at x = 50.
            path.lineTo(x.toFloat(), centerY + amplitude * sin(x * 4 * PI / w).toFloat())
        }
        canvas.drawPath(path, paint)
    }
}
