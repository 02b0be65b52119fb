package com.prilania.retrofit;

public final class BuildConfig {
  public static final boolean DEBUG = false;

  public static final String LIBRARY_PACKAGE_NAME = "com.prilania.retrofit";

  public static final String BUILD_TYPE = "release";

  public static final boolean showHttpLog = true;

  public static final boolean showStethoInfo = true;

  public static final String requestLogTag = "httpRequest";

  public static final String responseLogTag = "httpResponse";

  public static final String httpLogTag = "httpLogTag";

  public static final String baseUrl = "https://api.app.example/";
}
