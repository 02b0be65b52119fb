/*
 * An image span that sits vertically centred in its line rather than on the text baseline. getSize
 * gives the span's width and, when it gets font metrics, sets ascent and descent around the
 * drawable's middle. draw then moves the drawable halfway into the spare height between top and
 * bottom.
 */
package com.prilania.tools.widget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

public class CenterImageSpan extends ImageSpan {

  public CenterImageSpan(Context context, Bitmap b) {
    super(context, b);
  }

  public CenterImageSpan(Drawable d) {
    super(d);
  }

  public CenterImageSpan(Context context, int resourceId) {
    super(context, resourceId);
  }

  @Override
  public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
      int bottom, Paint paint) {
    Drawable b = getDrawable();
    canvas.save();
    // Example: top 0, bottom 60 and drawable bottom 40 give (60 - 0 - 40) / 2 + 0 = 10, leaving 10
    // pixels above and below.
    int transY = (bottom - top - b.getBounds().bottom) / 2 + top;
    canvas.translate(x, transY);
    b.draw(canvas);
    canvas.restore();
  }

  @Override
  public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
    Drawable d = getDrawable();
    Rect rect = d.getBounds();

    // fm is null when only the width is asked for, and then the metrics are left alone.
    if (fm != null) {
      Paint.FontMetricsInt fmPaint = paint.getFontMetricsInt();
      int fontHeight = fmPaint.bottom - fmPaint.top;
      int drHeight = rect.bottom - rect.top;
      int centerY = drHeight / 2;
      int fontHeightDiv4 = fontHeight / 4;
      int top = centerY - fontHeightDiv4;
      // Example: drawable height 40 and font height 32 give centerY 20 and a quarter of 8, so
      // ascent is -28 and descent is 12, spanning 40.
      fm.ascent = -(centerY + fontHeightDiv4);
      fm.top = fm.ascent;
      fm.bottom = top;
      fm.descent = top;
    }
    // The advance width is the bounds' right edge.
    return rect.right;
  }
}
