/*
 * Circular countdown indicator: a filled circle inside a ring whose colored arc shrinks as time
 * passes. countDownShowProgress runs a CountDownTimer that maps elapsed time onto progress and
 * redraws. onDraw paints the circle, then a full gray ring, then the colored part still left. When
 * the timer ends the ring is empty and onFinishCallback runs, and detaching from the window
 * cancels the timer.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.CountDownTimer
import android.util.AttributeSet
import android.util.TypedValue
import android.view.View
import androidx.core.content.ContextCompat
import com.dalrator.listeningplayer.R

class CountDownButton(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {
    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Only a scale for progress. onTick normalizes elapsed time against it, so changing it leaves
     * the drawn arcs the same.
     */
    private var max = 60f
    private var progress = 0f
    private val gap = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 4f, Resources.getSystem().displayMetrics)
    private val progressWidth = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2f, Resources.getSystem().displayMetrics)
    private val circleColor = ContextCompat.getColor(context, R.color.red)
    private val progressColor = ContextCompat.getColor(context, R.color.red)
    private val progressBgColor = Color.parseColor("#CCCCCC")
    var onFinishCallback: (() -> Unit)? = null
    private var countDownTimer: CountDownTimer? = null

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawCircle(canvas)
        drawProgressBg(canvas)
        drawProgress(canvas)
    }

    private fun drawCircle(canvas: Canvas) {
        paint.style = Paint.Style.FILL
        paint.color = circleColor
        // The radius leaves room for the gap and the ring stroke on each side, so the circle never
        // touches the ring.
        canvas.drawCircle(width / 2f, height / 2f, (Math.min(width, height) - (gap + progressWidth)*2) / 2f, paint)
    }

    private fun drawProgressBg(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = progressBgColor
        // Insetting the oval by half the stroke width keeps the whole stroke inside the view.
        canvas.drawArc(progressWidth / 2, progressWidth / 2, width - progressWidth / 2, height - progressWidth / 2, 270f, 360f, false, paint)
    }

    private fun drawProgress(canvas: Canvas) {
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = progressWidth
        paint.color = progressColor
        // Example: progress 15 of max 60 gives a 90° sweep, so the colored arc starts at 360° (the
        // right side) and runs 270° clockwise back to the top, leaving the first quarter gray.
        val sweepAngle = progress * 1f / max * 360f
        canvas.drawArc(progressWidth / 2, progressWidth / 2, width - progressWidth / 2, height - progressWidth / 2, 270f + sweepAngle, 360f - sweepAngle, false, paint)
    }

    fun countDownShowProgress(duration: Long, interval: Long = 50) {
        // A new call cancels the earlier timer before replacing it.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(duration, interval) {
            override fun onTick(millisUntilFinished: Long) {
                // Example: duration 3000 ms with 1500 ms left gives 1500 / 3000 * 60 = 30, which
                // is half the ring.
                progress = (duration - millisUntilFinished) * 1f / duration * max
                invalidate()
            }

            // The last tick may come before zero, so onFinish sets progress to max and the ring
            // ends empty.
            override fun onFinish() {
                progress = max
                invalidate()
                onFinishCallback?.invoke()
            }
        }.also {
            it.start()
        }
    }

    fun stopCountDown() {
        countDownTimer?.cancel()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        stopCountDown()
    }
}
