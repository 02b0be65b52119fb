package com.prilania.tools;

public final class R {
  private R() {
  }

  public static final class attr {
    public static final int backgroundOnTouch = 0x7f04004a;

    public static final int letterPadding = 0x7f04023f;

    public static final int selectedTextBold = 0x7f040311;

    public static final int selectedTextColor = 0x7f040312;

    public static final int selectedTextSize = 0x7f040313;

    public static final int textBold = 0x7f0403da;

    public static final int textColor = 0x7f0403db;

    public static final int textSize = 0x7f0403e7;

    private attr() {
    }
  }

  public static final class styleable {
    public static final int[] LetterNavigationView = {
      0x7f04004a, 0x7f04023f, 0x7f040311, 0x7f040312, 0x7f040313, 0x7f0403da, 0x7f0403db,
      0x7f0403e7
    };

    public static final int LetterNavigationView_backgroundOnTouch = 0;

    public static final int LetterNavigationView_letterPadding = 1;

    public static final int LetterNavigationView_selectedTextBold = 2;

    public static final int LetterNavigationView_selectedTextColor = 3;

    public static final int LetterNavigationView_selectedTextSize = 4;

    public static final int LetterNavigationView_textBold = 5;

    public static final int LetterNavigationView_textColor = 6;

    public static final int LetterNavigationView_textSize = 7;

    private styleable() {
    }
  }
}
