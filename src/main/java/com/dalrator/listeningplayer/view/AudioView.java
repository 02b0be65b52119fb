/*
 * Draws audio bytes as a row of vertically centred bars. setWaveData stores the array and asks for
 * layout and redraw. onLayout then replaces the array with its middle slice, one magnitude per bar
 * that fits the width. onDraw paints one rectangle per remaining byte through drawLump.
 */
package com.dalrator.listeningplayer.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.dalrator.listeningplayer.R;

/**
 * 音频显示面板
 */
public class AudioView extends View {
  /**
   * 块宽度
   */
  private static final int LUMP_WIDTH = 6;
  /**
   * 块间隔
   */
  private static final int LUMP_SPACE = 2;
  /**
   * 块大小
   */
  private static final int LUMP_SIZE = 8;
  /**
   * 块最小高度
   */
  private static final int LUMP_MIN_HEIGHT = 10;
  /**
   * Divisor for bar height; magnitudes are capped at 127, so the tallest bar reaches about 64% of
   * the view height.
   */
  private int maxValue = 200;

  public AudioView (Context context) {
    super(context);
    init();
  }

  public AudioView (Context context, AttributeSet attrs) {
    super(context, attrs);
    init();
  }

  public AudioView (Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    init();
  }

  private byte[] waveData;
  private Paint lumpUpPaint;
  private Paint lumpDownPaint;
  private int LUMP_COLOR;

  private void init() {
    LUMP_COLOR = ContextCompat.getColor(getContext(), R.color.red);
    lumpUpPaint = new Paint();
    lumpUpPaint.setAntiAlias(true);
    lumpUpPaint.setColor(LUMP_COLOR);
    lumpUpPaint.setStrokeWidth(3);
    lumpUpPaint.setStyle(Paint.Style.FILL);
  }

  /**
   * 设置音频数据
   */
  public void setWaveData(byte[] data) {
    waveData = data;
    // 重新布局以截取要显示的数据, 然后重绘
    requestLayout();
    invalidate();
  }

  @Override
  protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
    super.onLayout(changed, left, top, right, bottom);
    // A width of 800 fits 800 / 8 = 100 bars, each 6 pixels wide with a 2-pixel gap.
    final int LUMP_COUNT = getWidth() / LUMP_SIZE;
    if (waveData != null) {
      readyData(Math.min(LUMP_COUNT, waveData.length));
    }
  }

  /**
   * 准备音频数据, 取出要显示的部分
   */
  private void readyData(final int LUMP_COUNT) {
    final byte[] displayedData = new byte[LUMP_COUNT];
    //取数组的中间
    final int START = (waveData.length - LUMP_COUNT) / 2;

    // With 1024 bytes and 100 bars, START is 462, so bytes 462 to 561 are kept.
    for (int i = 0; i < LUMP_COUNT; i++) {
      // Math.abs(-128) gives 128, which is capped back to 127 so it fits in a byte.
      displayedData[i] = (byte) Math.min(Math.abs(waveData[i + START]), Byte.MAX_VALUE);
    }
    // Later layouts slice this shortened array, not the one given to setWaveData.
    waveData = displayedData;
  }

  @Override
  protected void onDraw(Canvas canvas) {
    super.onDraw(canvas);
    if (waveData == null) {
      return;
    }
    for (int i = 0, lumpsSize = waveData.length; i < lumpsSize; i++) {
      drawLump(canvas, i);
    }
  }

  private void drawLump(Canvas canvas, int index) {
    // A value of 100 in a 400-pixel view gives 100 / 200 * 400 = 200, so top is 100 and bottom
    // 300.
    float  height = waveData[index] * 1.0f / maxValue * getHeight();
    if (height < LUMP_MIN_HEIGHT) {
      height = LUMP_MIN_HEIGHT;
    }
    float  top = (getHeight() - height) / 2;
    final int left = index * LUMP_SIZE;
    final int right = left + LUMP_WIDTH;
    final float bottom = top + height;
    //绘制垂直居中的块
    canvas.drawRect(left, top, right, bottom, lumpUpPaint);
  }

}
