package com.dalrator.listeningplayer;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String APPLICATION_ID = "com.dalrator.listeningplayer";

  public static final String BUILD_TYPE = "release";

  public static final int guideIndex = 1;

  public static final String VERSION_NAME = "1.0.6";

  public static final int VERSION_CODE = 7;
}
