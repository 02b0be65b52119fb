/*
 * Draws a horizontal slider of discrete speed values and lets the user drag a circle along it
 * between the smallest and largest value. setData sorts the values, builds one-decimal labels and
 * requests layout. onLayout measures the labels and maps each value linearly to an x position,
 * which onDraw uses to paint ticks, the line, labels, the circle and the current value. A drag
 * that starts on the circle moves it, keeps it between the outer ticks, turns its x back into a
 * value and reports it through onCurrentValueChanged. One shared paint is reset before each
 * drawing step.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import androidx.core.content.ContextCompat
import com.dalrator.listeningplayer.R
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.pow
import kotlin.math.sqrt

class PlaySpeedView(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    private val lineColor = ContextCompat.getColor(context, R.color.playSpeedLineColor)
    private val lineWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        Resources.getSystem().displayMetrics
    )

    private val indicatorColor = ContextCompat.getColor(context, R.color.playSpeedLineColor)
    private val indicatorWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f,
        Resources.getSystem().displayMetrics
    )
    private val indicatorHeight = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5f,
        Resources.getSystem().displayMetrics
    )

    private val textRect by lazy { Rect() }

    private val textColor = ContextCompat.getColor(context, R.color.playSpeedLineColor)
    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        10f,
        Resources.getSystem().displayMetrics
    )
    private val textPadding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        Resources.getSystem().displayMetrics
    )
    /**
     * Height of the tallest label, found in onLayout and used by drawText to place the label
     * baselines below the line.
     */
    private var maxTextHeight: Int = 0

    private val circleColor = ContextCompat.getColor(context, R.color.playSpeedCircleColor)
    private val circleRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        10f,
        Resources.getSystem().displayMetrics
    )
    /**
     * The selected value; currentX is its pixel position, set in onLayout and changed while
     * dragging.
     */
    private var current = 0f
    private var currentX = 0f

    private val currentTextColor = ContextCompat.getColor(context, R.color.playSpeedCircleColor)
    private val currentTextSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_SP,
        10f,
        Resources.getSystem().displayMetrics
    )

    private val paint by lazy { Paint(Paint.ANTI_ALIAS_FLAG) }
    private val values by lazy { mutableListOf<Float>() }
    private val textList by lazy { mutableListOf<String>() }
    private val textPositions by lazy { mutableListOf<Float>() }

    /**
     * Values are copied and sorted ascending, so first is the minimum and last the maximum;
     * requestLayout is needed because positions are only computed in onLayout.
     */
    fun setData(current: Float, vararg values: Float) {
        this.values.clear()
        this.values.addAll(values.toList().sorted())
        textList.clear()
        // Labels follow the sorted values so they line up with their positions
        textList.addAll(this.values.map { "%.1f".format(it) })
        this.current = current
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (values.isEmpty()) return
        paint.color = textColor
        paint.textSize = textSize
        var maxTextWidth = 0
        textList.forEach { text ->
            paint.getTextBounds(text, 0, text.length, textRect)
            maxTextWidth = max(maxTextWidth, textRect.width())
            maxTextHeight = max(maxTextHeight, textRect.height())
        }
        // Side padding is half the wider of the widest label and the circle diameter, so both fit
        // at the outer ticks; e.g. a 40px label with a 30px radius gives max(40, 60) / 2 = 30px.
        val padding = max(maxTextWidth.toFloat(), circleRadius * 2) / 2
        val end = width - padding
        val min = values.first()
        val max = values.last()
        textPositions.clear()
        // Linear map from value to x; e.g. width 600, padding 30, values 0.5 to 2.0: end is 570,
        // so 1.0 maps to 540 / 1.5 * 0.5 + 30 = 210.
        values.forEach { textPositions.add((end - padding) / (max - min) * (it - min) + padding) }
        currentX = (end - padding) / (max - min) * (current - min) + padding
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (values.isEmpty()) return
        // Order matters because later draws cover earlier ones: the circle hides the line and
        // ticks under it, and the current value is drawn on top.
        drawIndicator(canvas)
        drawLines(canvas)
        drawText(canvas)
        drawCircle(canvas)
        drawCurrentValue(canvas)
    }

    /**
     * 绘制指示器
     */
    private fun drawIndicator(canvas: Canvas) {
        paint.color = indicatorColor
        paint.strokeWidth = indicatorWidth
        // Ticks rise from the top edge of the line, indicatorHeight tall.
        val end = height / 2f - lineWidth / 2f
        val start = end - indicatorHeight
        for (index in textList.indices) {
            val position = textPositions[index]
            canvas.drawLine(position, start, position, end, paint)
        }
    }


    /**
     * 绘制线
     */
    private fun drawLines(canvas: Canvas) {
        paint.color = lineColor
        paint.strokeWidth = lineWidth
        // The line runs half a tick width past each outer tick so it covers their whole stroke.
        canvas.drawLine(
            textPositions.first() - indicatorWidth / 2,
            height / 2f,
            textPositions.last() + indicatorWidth / 2,
            height / 2f,
            paint
        )
    }

    /**
     * 绘制文字
     */
    private fun drawText(canvas: Canvas) {
        paint.color = textColor
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        // The baseline sits textPadding plus the tallest label height below the line's bottom
        // edge, so label tops sit about textPadding under the line.
        val y = height / 2f + lineWidth / 2f + textPadding + maxTextHeight
        for (index in textList.indices) {
            canvas.drawText(textList[index], textPositions[index], y, paint)
        }
    }

    /**
     * 绘制圆
     */
    private fun drawCircle(canvas: Canvas) {
        paint.color = circleColor
        canvas.drawCircle(currentX, height / 2f, circleRadius, paint)
    }

    /**
     * 绘制当前值
     */
    private fun drawCurrentValue(canvas: Canvas) {
        paint.color = currentTextColor
        paint.textSize = currentTextSize
        paint.textAlign = Paint.Align.CENTER
        // Centred on the circle, with its baseline 3dp above the circle's top.
        canvas.drawText(
            "%.1f".format(current),
            currentX,
            height / 2f - circleRadius - TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                3f,
                Resources.getSystem().displayMetrics
            ),
            paint
        )
    }

    /**
     * Called with the new value on each drag step; setData does not call it.
     */
    var onCurrentValueChanged: ((Float) -> Unit)? = null
    private var downX = 0f
    private var lastX = 0f

    /**
     * Returning the hit test on ACTION_DOWN means the view receives the rest of the gesture only
     * when the press starts near the circle.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                val touchInCircle = touchInCircle(event.x, event.y)
                downX = event.x
                lastX = event.x
                return touchInCircle
            }
            MotionEvent.ACTION_UP -> {
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging starts once the finger is more than the touch slop from the press
                // point. Each step moves by the distance since the last event, and lastX is
                // updated even before that, so the movement inside the slop is dropped.
                if (abs(event.x - downX) > ViewConfiguration.getTouchSlop()) {
                    val moveDistance = event.x - lastX
                    currentX += moveDistance
                    if (currentX > textPositions.last()) currentX = textPositions.last()
                    if (currentX < textPositions.first()) currentX = textPositions.first()
                    // Inverse of the onLayout mapping; with the example positions, x = 210 gives
                    // 1.5 / 540 * 180 + 0.5 = 1.0.
                    current = (values.last() - values.first()) / (textPositions.last() - textPositions.first()) * (currentX - textPositions.first()) + values.first()
                    onCurrentValueChanged?.invoke(current)
                    invalidate()
                }
                lastX = event.x
            }
        }
        return true
    }


    private fun touchInCircle(
        touchX: Float,
        touchY: Float,
        offset: Float = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            Resources.getSystem().displayMetrics
        )
    ): Boolean {
        val x = currentX
        val y = height / 2f
        // A hit is a touch within circleRadius plus offset (10dp by default) of the circle centre,
        // so the touch area is larger than the drawn circle.
        return sqrt(abs(x - touchX).toDouble().pow(2.0) + abs(y - touchY).toDouble().pow(2.0)) - offset <= circleRadius
    }
}
