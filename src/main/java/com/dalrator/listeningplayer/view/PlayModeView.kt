/*
 * Draws a rounded segmented selector with one equal-width section per text and a lighter highlight
 * block that slides between them. onLayout turns the width into per-section x ranges and a
 * highlight offset. onTouchEvent drags the highlight within those bounds, and on release
 * smoothScroll picks the section under the finger and starts a Scroller. computeScroll then moves
 * offsetX each frame and, once the animation ends, commits the pending position and reports it
 * through onPlayModeChanged.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.Scroller
import kotlin.math.abs

/**
 * 播放模式
 */
class PlayModeView(
    context: Context,
    attributeSet: AttributeSet? = null
) : View(context, attributeSet) {

    /**
     * 模式文字
     */
    private val sectionText = mutableListOf("鉴赏模式", "学习模式", "背诵模式")

    /**
     * 当前横坐标偏移量
     */
    private var offsetX = 0f

    /**
     * 当前选中的位置
     */
    private var selectedPosition = 0

    /**
     * 圆角
     */
    private val radius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        20f,
        Resources.getSystem().displayMetrics
    )

    /**
     * 背景颜色
     */
    private val sectionColor = Color.parseColor("#2A2A2A")

    /**
     * 选中背景颜色
     */
    private val sectionSelectedColor = Color.parseColor("#4F4F4F")

    /**
     * 文字大小
     */
    private val textSize =
        TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_SP,
            12f,
            Resources.getSystem().displayMetrics
        )

    /**
     * 文字颜色
     */
    private val textColor = Color.parseColor("#999999")

    /**
     * 选中文字颜色
     */
    private val textSelectedColor = Color.parseColor("#ECECEC")

    /**
     * 画笔
     */
    private val paint: Paint by lazy {
        // Shared by all three draw steps; each step sets its own color before painting, and
        // drawText also sets size and alignment.
        Paint(Paint.ANTI_ALIAS_FLAG)
    }

    /**
     * 滚动
     */
    private val scroller: Scroller by lazy {
        // Holds only the animation state: its x runs from the current offsetX to the target
        // section start and is read back into offsetX in computeScroll, not applied as the view's
        // own scroll position.
        Scroller(context)
    }

    /***
     * 等待选中的位置
     */
    private var pendingPosition = -1

    /**
     * 滚动中
     */
    private var scrolling = false

    /***
     * 滚动发生过
     */
    private var scrollHappened = false

    /**
     * 上一次触摸的x坐标
     */
    private var lastX = 0f

    /**
     * 按下的x坐标
     */
    private var downX = 0f

    /**
     * 按下的时间
     */
    private var downTime = 0L

    /**
     * 播放模式发生改变
     */
    var onPlayModeChanged: ((mode: Int) -> Unit)? = null

    /**
     * Replaces the section texts and the committed selection; the layout request lets onLayout
     * rebuild the x ranges and move the highlight to the new position.
     */
    fun setData(textList: List<String>, selectedPosition: Int) {
        sectionText.clear()
        sectionText.addAll(textList)
        this.selectedPosition = selectedPosition
        requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Example: width 300 with three texts gives sectionWidth 100, ranges 0..100, 100..200 and
        // 200..300, and selectedPosition 2 puts the highlight at offsetX 200.
        val sectionWidth = width.toFloat() / sectionText.size
        offsetX = selectedPosition * sectionWidth
        // Neighbouring ranges share end points, so a boundary x such as 100 matches the earlier
        // section in smoothScroll's firstOrNull search.
        sectionXRange.clear()
        sectionText.forEachIndexed { index, _ ->
            val sectionStart = index * sectionWidth
            sectionXRange.add(sectionStart.toInt()..(sectionStart + sectionWidth).toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // With no texts there is nothing to draw, and drawText would throw on first().
        if (sectionText.isEmpty()) return
        // Order matters: background first, highlight over it, then labels on top so they stay
        // visible.
        drawBg(canvas)
        drawSelectedSection(canvas)
        drawText(canvas)
    }


    /**
     * 绘制背景
     */
    private fun drawBg(canvas: Canvas) {
        paint.color = sectionColor
        canvas.drawRoundRect(
            0f,
            0f,
            width.toFloat(),
            height.toFloat(),
            radius,
            radius,
            paint
        )
    }

    /**
     * 绘制选中区域
     */
    private fun drawSelectedSection(canvas: Canvas) {
        paint.color = sectionSelectedColor
        val sectionWidth = width.toFloat() / sectionText.size
        // The highlight is one section wide and starts at offsetX, which during a drag or
        // animation can sit between two sections.
        canvas.drawRoundRect(offsetX, 0f, offsetX + sectionWidth, height.toFloat(), radius, radius, paint)
    }

    /**
     * 每个模式文字的范围
     */
    private val sectionXRange: MutableList<IntRange> by lazy {
        mutableListOf()
    }

    /**
     * 文字尺寸
     */
    private val textBounds: Rect by lazy {
        Rect()
    }

    /**
     * 绘制文字
     */
    private fun drawText(canvas: Canvas) {
        paint.textSize = textSize
        paint.textAlign = Paint.Align.CENTER
        // Height is measured from the first label only and reused for every label; y is the
        // baseline, half that height below the vertical middle.
        paint.getTextBounds(sectionText.first(), 0, sectionText.first().length, textBounds)
        val y = height / 2f + textBounds.height() / 2f
        // With CENTER alignment, dx of half a section puts each label at its section's center,
        // e.g. 50, 150 and 250 for width 300 and three texts.
        val dx = (width.toFloat() / (sectionText.size * 2))
        val sectionWidth = width.toFloat() / sectionText.size
        sectionText.forEachIndexed { i, text ->
            paint.color = if (i == selectedPosition) textSelectedColor else textColor
            canvas.drawText(text, i * sectionWidth + dx, y, paint)
        }
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Press time and x are kept for onUp, which treats a short press without a drag as
                // a tap at downX.
                downTime = System.currentTimeMillis()
                downX = event.x
                lastX = event.x
            }

            MotionEvent.ACTION_MOVE -> {
                val x = event.x
                // Dragging starts only once the finger is the touch slop away from the down point;
                // before that lastX still advances, so the first drag step moves only by the delta
                // since the previous event.
                if (abs(downX - x) >= ViewConfiguration.getTouchSlop()) {
                    scrollHappened = true
                    offsetX += x - lastX
                    // Clamp the highlight between the first and last section starts, e.g. 0 and
                    // 200 for width 300 with three texts.
                    if (offsetX > sectionXRange.last().first) {
                        offsetX = sectionXRange.last().first.toFloat()
                    }
                    if (offsetX < sectionXRange.first().first) {
                        offsetX = sectionXRange.first().first.toFloat()
                    }
                    invalidate()
                }
                lastX = x
            }

            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                onUp(event.x)
            }
        }
        // Every event is consumed, including the down, so the view receives the rest of the
        // gesture.
        return true
    }

    /**
     * 松开手后选择范围
     */
    private fun onUp(upX: Float) {
        // After a drag, the section under the release point, held inside the view, wins. Without a
        // drag, only a press of at most 100 ms counts as a tap; longer presses select nothing.
        if (scrollHappened) {
            smoothScroll(upX.coerceIn(0f, width.toFloat()))
        } else {
            if (System.currentTimeMillis() - downTime <= 100L) {
                smoothScroll(downX)
            }
        }
    }

    /**
     * 平滑滚动到x坐标所在的区域
     */
    private fun smoothScroll(x: Float) {
        // Finds the first range containing x; an x in no range changes nothing and starts no
        // animation.
        sectionXRange.firstOrNull { x >= it.first && x <= it.last }?.let { range ->
            pendingPosition = sectionXRange.indexOf(range)
            val targetX = range.first.toFloat()
            // Start and distance are truncated to ints, and the Scroller uses its default
            // duration.
            scroller.startScroll((offsetX).toInt(), 0, (targetX - offsetX).toInt(), 0)
            // The redraw leads the framework to call computeScroll, which steps the animation.
            invalidate()
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        // While the Scroller runs, each frame copies its x into offsetX and requests another frame
        // to keep the loop going.
        if (scroller.computeScrollOffset()) {
            scrolling = true
            offsetX = scroller.currX.toFloat()
            invalidate()
        } else {
            // scrolling marks that an animation has just finished, so the commit below runs once
            // per animation rather than on every idle computeScroll call.
            if (scrolling) {
                scrolling = false
                // Reset so the next gesture starts as a possible tap.
                scrollHappened = false
                if (pendingPosition != -1) {
                    selectedPosition = pendingPosition
                    pendingPosition = -1
                    // The listener receives the index into the current texts, only after the
                    // highlight has settled.
                    onPlayModeChanged?.invoke(selectedPosition)
                }
            }
        }
    }
}
