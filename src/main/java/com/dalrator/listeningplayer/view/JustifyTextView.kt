/*
 * Draws text one character at a time so that every wrapped line except the last is stretched to
 * the view width, and colours each character and its background from span lists. A lazily built
 * StaticLayout decides the line breaks and vertical positions. drawText walks the layout's lines
 * and works out an extra gap per character. drawLineText then paints each glyph and its background
 * rectangle while moving an x cursor forward. Colour lookups scan the spans newest first, so a
 * later span overrides an earlier one where they overlap.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.content.res.Resources
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.text.Layout
import android.text.StaticLayout
import android.text.TextPaint
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.View

class JustifyTextView(context: Context, attributeSet: AttributeSet? = null) : View(context, attributeSet) {

    private val textColor = Color.RED

    private val textSize = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP, 24F, Resources.getSystem().displayMetrics
    )

    /**
     * Each span covers the half-open index range [from, to) of text, as getPositionTextColor
     * checks.
     */
    private val textColorSpans by lazy { ArrayList<TextColorSpan>() }

    private val backgroundColorSpans by lazy { ArrayList<BackgroundColorSpan>() }

    var text: CharSequence = "的我阿吉豆\n" +
            "我啊王姐弟%弟啊我我偶,的．骄傲奇.偶的达克拉我_=-=-们分开个呢进室内看的吗挖打卡拉我们的克拉我们考虑的骂我看了没打开了我们打了我开门看的吗挖苦了大我看了打了我看到卡位了"

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        drawText(canvas)

        drawBackground(canvas)
    }

    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private fun drawBackground(canvas: Canvas) {

    }

    /**
     * Built once, on first access, from the text and width at that moment. Later changes to either
     * do not rebuild it. The 1.4 factor spaces lines at 1.4 times their normal height.
     */
    private val staticLayout by lazy {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StaticLayout.Builder.obtain(text, 0, text.length, textPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_NORMAL)
                .setLineSpacing(0.0f, 1.4f)
                .setIncludePad(false).build()
        } else {
            StaticLayout(
                text,
                textPaint,
                width,
                Layout.Alignment.ALIGN_NORMAL,
                1.4f,
                0.0f,
                false
            )
        }
    }

    private fun drawText(canvas: Canvas) {
        staticLayout.apply {
            val lineCount = lineCount
            for (line in 0 until lineCount) {
                val lineStart = getLineStart(line)
                val lineEnd = getLineEnd(line)
                val lineText = this@JustifyTextView.text.subSequence(lineStart, lineEnd)
                // Spread the spare width over the gaps between characters, except on the last line
                if (needScale(lineText) && line != lineCount - 1) {

                    val lineWidth = StaticLayout.getDesiredWidth(lineText, textPaint)
                    val spareWidth = this@JustifyTextView.width - lineWidth
                    // Example: a 10-character line measuring 200 px in a 236 px view leaves 36 px
                    // spare, which gives 36 / 9 = 4 px after each character.
                    val gapWidth = spareWidth / (lineEnd - lineStart - 1)
                    drawLineText(lineStart, line, lineText, canvas, gapWidth)
                } else {
                    drawLineText(lineStart, line, lineText, canvas, 0f)
                }

            }
        }

    }

    private fun drawLineText(
        lineStart: Int,
        line: Int,
        lineText: CharSequence,
        canvas: Canvas,
        gapWidth: Float
    ) {
        var lastStringWidth = 0f
        var extraTop = 0f
        staticLayout.apply {
            // The background's top edge is the line top pushed down by the line descent.
            extraTop = getLineTop(line) + getLineDescent(line) * 1f
            Log.i("sck220", "drawLineText: $line ${getLineTop(line)} ${getLineDescent(line)}  ${getLineAscent(line)}")

            // Glyphs use the line bottom as their baseline, so the background spans that bottom
            // plus the descent.
            val lineBottom = getLineBottom(line).toFloat()

            lineText.forEachIndexed { index, _ ->

                val globalIndex = lineStart + index
                // The colour is set before measuring, and each character is measured on its own.
                textPaint.color = getPositionTextColor(globalIndex)
                val str = lineText.subSequence(index, index + 1)
                val charWidth = StaticLayout.getDesiredWidth(str, textPaint)
                getPositionBgColor(globalIndex)?.apply {
                    backgroundPaint.color = this
                    canvas.drawRect(
                        lastStringWidth, extraTop,
                        lastStringWidth + charWidth + gapWidth,
                        lineBottom + getLineDescent(line), backgroundPaint
                    )
                }

                canvas.drawText(
                    str,
                    0,
                    1,
                    lastStringWidth,
                    lineBottom,
                    textPaint
                )
                // The cursor moves on by the glyph width plus the gap, which spreads the spare
                // width evenly across the line.
                lastStringWidth += charWidth + gapWidth
            }
        }
    }

    init {
        textPaint.color = textColor
        this@JustifyTextView.textSize.apply {
            textPaint.textSize = this
        }
        // Characters 18–46 get a green background, and 20–39 of them are drawn blue.
        textColorSpans.add(TextColorSpan(20, 40, Color.BLUE))
        backgroundColorSpans.add(BackgroundColorSpan(18, 47, Color.GREEN))
    }

    private fun getPositionTextColor(position: Int): Int {
        // Reversed order makes the most recently added span win. With no match, the default red is
        // used.
        textColorSpans.asReversed().forEach {
            if (position >= it.from && position < it.to) {
                return it.color
            }
        }
        return textColor
    }

    private fun getPositionBgColor(position: Int): Int? {
        backgroundColorSpans.asReversed().forEach {
            if (position >= it.from && position < it.to) {
                return it.color
            }
        }
        return null
    }

    private fun needScale(line: CharSequence): Boolean {
        // A line that ends in a newline closes a paragraph and is drawn unstretched, as is an
        // empty line.
        return if (line.isEmpty()) false else line[line.length - 1] != '\n'
    }

}
