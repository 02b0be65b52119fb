package com.prilania.tools.widget

import android.graphics.Color
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.view.View
import android.widget.TextView
import androidx.annotation.ColorInt

/**
 * A clickable part of a text, drawn in color without underline.
 */
class ClickableSpan(
    @ColorInt private val color: Int,
    private val onClick: (View) -> Unit
) : android.text.style.ClickableSpan() {

    override fun onClick(widget: View) = onClick.invoke(widget)

    override fun updateDrawState(ds: TextPaint) {
        ds.color = color
        // Replaces the default link look; the color applies only to the text under this span.
        ds.isUnderlineText = false
    }

    /**
     * Makes the text view hand clicks to its spans, without a highlight; returns this span for
     * setSpan.
     */
    fun attachToTextView(textView: TextView): ClickableSpan {
        // Without LinkMovementMethod the text view does not hand touches to the span, so onClick
        // never fires.
        textView.movementMethod = LinkMovementMethod.getInstance()
        // A transparent highlight hides the pressed-link background.
        textView.highlightColor = Color.TRANSPARENT
        return this
    }
}
