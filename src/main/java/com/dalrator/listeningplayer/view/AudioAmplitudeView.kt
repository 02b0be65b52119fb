/*
 * Draws a horizontally scrolling strip of audio amplitude bars with rounded outlines around time
 * sections and a fixed indicator line at the horizontal center. setData stores bars, sections and
 * duration. Each layout pass turns them into pixel section bounds and cached bar heights, which
 * onDraw reads. A single offsetLeft maps the scroll position to a time: drags and flings change it
 * and report the time through onDragCallback. updateTime moves it from playback time, but only
 * while the user is neither touching nor flinging.
 */
package com.dalrator.listeningplayer.view

import android.animation.Animator
import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Paint
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.animation.LinearInterpolator
import android.widget.Scroller
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import com.dalrator.listeningplayer.R
import kotlin.math.abs

/**
 * The view is driven from outside: call setData first, then updateTime as playback advances, and
 * listen to the two callbacks for user seeking.
 */
class AudioAmplitudeView constructor(context: Context, attributeSet: AttributeSet? = null) :
    View(context, attributeSet) {

    /**
     * Each value scales the drawable bar height for its index, so 0.5 fills half of the space left
     * after padding.
     */
    private val lumps = ArrayList<Float>()

    /**
     * 段的数据
     */
    private val lumpSections = ArrayList<LongRange>()

    /**
     * Receives a time in milliseconds only when a drag or fling moves the offset; updateTime never
     * calls it.
     */
    var onDragCallback: ((progress: Long) -> Unit)? = null

    /**
     * Gets true on touch down, and false when a fling finishes while no finger is down.
     */
    var scrollingFromUserStateCallback: ((scrollingFromUser: Boolean) -> Unit)? = null

    /**
     * 整个音频时长
     */
    private var duration = 0L

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)

    /**
     * 每根线的宽度
     */
    private val lumpWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        2f, Resources.getSystem().displayMetrics
    )
    /**
     * 每根线之间的间距
     */
    private val lumpInterval = lumpWidth * 5

    /**
     * 峰值距离边界的距离
     */
    private val padding = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5f, Resources.getSystem().displayMetrics
    )

    /**
     * 雷达的宽度
     */
    private val indicatorWidth = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        4f, Resources.getSystem().displayMetrics
    )

    /**
     * 段的宽度
     */
    private val sectionWidth = 1f

    /**
     * 段的圆角弧度
     */
    private val sectionRadius = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        5f, Resources.getSystem().displayMetrics
    )

    /**
     * downX is used only for the touch-slop test; lastX gives the per-event delta that is added to
     * the offset.
     */
    private var downX = 0f
    private var lastX = 0f

    /**
     * 左边的偏移距离
     */
    private var offsetLeft = 0f

    private var velocityTracker: VelocityTracker? = null

    /**
     * Drives the inertial scroll after release, bounded by minOffsetLeft and maxOffsetLeft.
     */
    private val flingScroller: Scroller by lazy { Scroller(context) }

    /**
     * Animates playback-driven moves at constant speed over 100 ms.
     */
    private val timeScroller: Scroller by lazy { Scroller(context, LinearInterpolator()) }

    /**
     * Together with isTouching, this blocks updateTime so playback does not pull the strip away
     * from the user.
     */
    private var isFling = false
    private var isTouching = false

    /**
     * Keyed by bar index and rebuilt on each layout, because heights depend on the view height.
     */
    private val lumpHeightCache = mutableMapOf<Int, Float>()

    @ColorInt
    private val lumpColor: Int =
        ContextCompat.getColor(context, R.color.textWhiteColor)

    @ColorInt
    private val indicatorColor: Int =
        ContextCompat.getColor(context, R.color.textWhiteColor)

    @ColorInt
    private val sectionColor: Int =
        ContextCompat.getColor(context, R.color.textWhiteColor)

    /**
     * 每个段spans的开始位置x坐标
     */
    private val lumpSectionStarts = mutableListOf<Float>()

    /**
     * 每个段spans的结束位置x坐标
     */
    private val lumpSectionEnds = mutableListOf<Float>()

    /**
     * Indices of sections already drawn by the start-edge pass, so the end-edge pass does not draw
     * them twice.
     */
    private val sectionEndCache = mutableListOf<Int>()

    private var lastAnimator: Animator? = null

    /**
     * At density 2 this is 4px + 20px = 24px per bar.
     */
    private val lumpSize get() = lumpWidth + lumpInterval

    /**
     * At this offset the first bar sits under the center indicator, which marks time 0.
     */
    private val maxOffsetLeft get() = width / 2.0f

    private val lumpTotalWidth get() = lumps.size * lumpSize

    /**
     * At this offset the last bar reaches the center, which marks the full duration; with width
     * 1000 and 100 bars of 24px it is 500 - 2400 = -1900.
     */
    private val minOffsetLeft get() = width / 2f - lumpTotalWidth

    fun setData(
        lumpArray: List<Float>,
        sections: List<LongRange>,
        duration: Long
    ) {
        lumps.clear()
        this.lumps.addAll(lumpArray)

        lumpSections.clear()
        lumpSections.addAll(sections)
        this.duration = duration

        // A new layout makes onLayout recompute section pixels and bar heights from the new data.
        this.requestLayout()
        invalidate()
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The offset is reset to the start only when the bounds change, so a relayout with the
        // same size keeps the scroll position.
        if (changed) {
            offsetLeft = maxOffsetLeft
        }
        calculateSectionPositions()
        calculateLumpHeights()
    }

    private fun calculateSectionPositions() {
        // Without a duration, times cannot be turned into pixels, and the earlier positions are
        // kept.
        if (duration == 0L) return
        lumpSectionStarts.clear()
        lumpSectionEnds.clear()
        lumpSections.forEach {
            // A time maps linearly onto the content width: section 15000..30000 ms of 60000 ms
            // with a 2400px width gives 600..1200px, measured from the first bar rather than from
            // the screen.
            val startPx = (it.first * 1.0f / duration) * lumpTotalWidth
            val endPx = (it.last * 1.0f / duration) * lumpTotalWidth
            lumpSectionStarts.add(startPx)
            lumpSectionEnds.add(endPx)
        }
    }

    private fun calculateLumpHeights() {
        // A bar's time is its index times the truncated average span; for 60000 ms over 100 bars,
        // bar 10 is at 6000 ms.
        val averageMs = duration * 1.0f / lumps.size

        lumps.indices.forEach { index ->
            val time = averageMs.toLong() * index

            // Only bars whose time falls inside a section get an amplitude height; all others are
            // drawn as a 1px line.
            val section = lumpSections.firstOrNull { time in it }

            lumpHeightCache[index] = if (section != null) {
                val maxHeight = height.toFloat()
                val minHeight =
                    TypedValue.applyDimension(
                        TypedValue.COMPLEX_UNIT_DIP,
                        2f,
                        Resources.getSystem().displayMetrics
                    )
                val extraSpace = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    5f,
                    Resources.getSystem().displayMetrics
                )
                // With height 200 and density 2, the space is 200 - 20 - 10 = 170px, so an
                // amplitude of 0.5 gives 85px.
                val extraHeight = (maxHeight - padding * 2 - extraSpace) * lumps[index]

                // Silence stays a 1px line, while a small non-zero height gets 2dp added to stay
                // visible: 1.7px becomes 5.7px at density 2.
                if (extraHeight == 0f) {
                    1f
                } else if (extraHeight < minHeight) {
                    extraHeight + minHeight
                } else {
                    extraHeight
                }
            } else {
                1f
            }
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // With no bars there is nothing to scroll or draw, not even the indicator.
        if (lumps.isEmpty()) return

        drawLumps(canvas)
        drawLumpSections(canvas)
        drawIndicator(canvas)
    }

    private fun drawLumps(canvas: Canvas) {
        paint.color = lumpColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = lumpWidth
        paint.strokeCap = Paint.Cap.ROUND
        canvas.save()
        canvas.translate(offsetLeft, 0f)
        // Only bars near the screen are drawn. At offset -700 with 24px bars the range starts at
        // 700/24 - 3 = 26 and ends at 1000/24 + 26 + 6 = 73 (capped at the bar count); the extra
        // bars cover the edges.
        val left = if (offsetLeft >= 0.0f) 0 else (abs(offsetLeft) / lumpSize).toInt() - 3
        val leftPosition = if (left >= 0) left else 0
        var rightPosition = (width * 1.0f / lumpSize).toInt() + leftPosition + 6
        if (rightPosition > lumps.size) {
            rightPosition = lumps.size
        }

        // Adding half the width centers each stroke in its slot, so the first drawn bar lines up
        // with its index.
        var startX = leftPosition * lumpSize + lumpWidth / 2.0f

        for (i in leftPosition until rightPosition) {
            val height = lumpHeightCache[i] ?: 1f
            // Bars are centered vertically, so they grow up and down from the middle.
            val startY = (this.height - height) / 2f
            val endY = startY + height
            canvas.drawLine(startX, startY, startX, endY, paint)
            startX += lumpSize
        }
        canvas.restore()
    }

    private fun drawLumpSections(canvas: Canvas) {
        canvas.save()
        canvas.translate(offsetLeft, 0f)

        sectionEndCache.clear()
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = sectionWidth
        paint.color = sectionColor

        // This is the visible range in content coordinates, the same space as lumpSectionStarts
        // and lumpSectionEnds because the canvas is translated by offsetLeft.
        val viewportStart = if (offsetLeft >= 0.0f) 0f else -offsetLeft
        val viewportEnd = viewportStart + this@AudioAmplitudeView.width

        var startVisible = false
        lumpSectionStarts.forEachIndexed { index, startX ->
            startVisible = startX >= viewportStart && startX < viewportEnd
            if (startVisible) {
                val endX = lumpSectionEnds[index]
                canvas.drawRoundRect(
                    startX,
                    padding - sectionWidth / 2,
                    endX,
                    height - padding - sectionWidth / 2,
                    sectionRadius,
                    sectionRadius,
                    paint
                )
                // Records this section so the end-edge pass skips it.
                sectionEndCache.add(index)
            }
        }

        var endVisible = false
        lumpSectionEnds.forEachIndexed { index, endX ->
            endVisible = endX >= viewportStart && endX < viewportEnd
            if (endVisible) {
                // This draws sections whose start is off screen but whose end is visible.
                if (!sectionEndCache.contains(index)) {
                    val startX = lumpSectionStarts[index]
                    canvas.drawRoundRect(
                        startX,
                        padding - sectionWidth / 2,
                        endX,
                        height - padding - sectionWidth / 2,
                        sectionRadius,
                        sectionRadius,
                        paint
                    )
                }
            }
        }

        if (!startVisible && !endVisible) {
            // The viewport center is where the indicator sits, so this is the time shown under it.
            val currentPlayPositionMs =
                ((viewportStart + (viewportEnd - viewportStart) / 2f) * 1.0f / lumpTotalWidth * duration).toLong()
            val currentSection = lumpSections.firstOrNull {
                currentPlayPositionMs in it
            }
            currentSection?.apply {
                // A section that starts before the viewport and ends after it has neither edge on
                // screen, so neither earlier pass drew its outline.
                lumpSectionStarts.forEachIndexed { index, startX ->
                    if (startX < viewportStart && lumpSectionEnds[index] > viewportEnd) {
                        canvas.drawRoundRect(
                            startX,
                            padding - sectionWidth / 2,
                            lumpSectionEnds[index],
                            height - padding - sectionWidth / 2,
                            sectionRadius,
                            sectionRadius,
                            paint
                        )
                    }
                }
            }
        }

        canvas.restore()
    }

    private fun drawIndicator(canvas: Canvas) {
        paint.color = indicatorColor
        paint.style = Paint.Style.FILL
        paint.strokeWidth = indicatorWidth
        paint.strokeCap = Paint.Cap.ROUND
        // The line stays at the view center whatever the scroll, and is inset by its own width at
        // the top and bottom so the round caps stay inside the view.
        canvas.drawLine(
            width / 2.0f,
            indicatorWidth,
            width / 2.0f,
            height - indicatorWidth,
            paint
        )
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // The tracker is created at the first event and recycled in fling, so every gesture gets a
        // fresh one.
        event?.let {
            if (velocityTracker == null) {
                velocityTracker = VelocityTracker.obtain()
            }

            velocityTracker?.addMovement(event)

            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    // Touch down stops any running fling, so the finger takes over the current
                    // position.
                    if (!flingScroller.isFinished) {
                        flingScroller.forceFinished(true)
                    }
                    // A touch also stops a time-driven scroll, so it no longer moves the offset.
                    timeScroller.forceFinished(true)
                    isTouching = true
                    scrollingFromUserStateCallback?.invoke(true)
                    downX = event.x
                    lastX = event.x
                }
                MotionEvent.ACTION_UP -> {
                    isTouching = false
                    fling()
                }
                MotionEvent.ACTION_CANCEL -> {
                    isTouching = false
                    fling()
                }
                MotionEvent.ACTION_MOVE -> {
                    val x = event.x

                    // Until the finger passes the slop distance from downX nothing moves, so a tap
                    // does not seek.
                    if (abs(x - downX) > ViewConfiguration.getTouchSlop()) {

                        // Only the delta since the previous event is applied, because lastX is
                        // updated even while under the slop.
                        val offsetX = x - lastX
                        offsetLeft += offsetX

                        // Clamping keeps the indicator between time 0 and the full duration.
                        if (offsetLeft > maxOffsetLeft) {
                            offsetLeft = maxOffsetLeft
                        }

                        if (offsetLeft < minOffsetLeft) {
                            offsetLeft = minOffsetLeft
                        }

                        // Turns the new offset into a time and reports it to the listener.
                        onOffsetLeftChangedByUser()
                        invalidate()
                    }

                    lastX = x
                }
            }
            return true
        }

        return false
    }

    override fun computeScroll() {
        // The scroller is polled once per frame; invalidate keeps frames coming until the fling
        // ends.
        val isFlinging = flingScroller.computeScrollOffset()
        if (isFlinging) {
            isFling = true
            offsetLeft = flingScroller.currX.toFloat()
            onOffsetLeftChangedByUser()
            invalidate()
        } else if (isFling) {
            isFling = false
            if (!isTouching) {
                scrollingFromUserStateCallback?.invoke(false)
            }
        }

        // Playback moves change only the offset and do not call onDragCallback.
        val isTimeScrolling = timeScroller.computeScrollOffset()
        if (isTimeScrolling) {
            offsetLeft = timeScroller.currX.toFloat()
            invalidate()
        }
    }

        private fun onOffsetLeftChangedByUser() {
            // This inverts updateTime: offset -700 with max 500 and min -1900 gives -1200 / -2400
            // = 0.5 of the duration, which is 30000 ms of 60000.
            val offset = offsetLeft - maxOffsetLeft
            val totalOffset = minOffsetLeft - maxOffsetLeft
            val newTime =
                (offset / totalOffset) * duration
            onDragCallback?.invoke(newTime.toLong())
        }

        /**
         * 惯性
         */
        private fun fling() {
            velocityTracker?.apply {
                // The velocity is in pixels per second and capped at the system maximum fling
                // speed.
                computeCurrentVelocity(1000, ViewConfiguration.getMaximumFlingVelocity().toFloat())
                val velocityX = xVelocity
                recycle()
                velocityTracker = null

                // The fling is bounded by the same limits as dragging, so inertia cannot scroll
                // past either end.
                flingScroller.fling(
                    offsetLeft.toInt(),
                    0,
                    velocityX.toInt(),
                    0,
                    minOffsetLeft.toInt(),
                    maxOffsetLeft.toInt(),
                    0,
                    0
                )

                invalidate()
            }


        }

        /**
         * 更新时间
         * @param timeInMs 根据时间来滚动,毫秒
         */
        fun updateTime(timeInMs: Long, smoothly: Boolean = true) {
            // Skipped until the view is laid out and has data, and while the user is dragging or
            // flinging.
            if (!verifyUpdateAble()) {
                return
            }

            // For 60000 ms with max 500 and min -1900, 30000 ms gives -2400 / 60000 × 30000 + 500
            // = -700.
            val newPosition =
                ((minOffsetLeft - maxOffsetLeft) / duration * timeInMs) + maxOffsetLeft

            if (smoothly) {
                val startX = offsetLeft.toInt()
                val endX = newPosition.toInt()
                val dx = endX - startX
                timeScroller.forceFinished(true)
                // Any earlier time animation is stopped first, and the new one starts from the
                // current offset, so updates in quick succession do not jump.
                timeScroller.startScroll(startX, 0, dx, 0, 100)
                invalidate()
            } else {
                // Without animation the offset is set directly and shows on the next frame.
                offsetLeft = newPosition
                invalidate()
            }
        }

        private fun verifyUpdateAble(): Boolean {
            // isLaidOut makes sure width, and so the offset limits, is valid, and duration > 0
            // avoids dividing by zero in updateTime.
            return isLaidOut && duration > 0 && lumps.isNotEmpty() && !isFling && !isTouching
        }
    }
