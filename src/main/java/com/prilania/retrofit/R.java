package com.prilania.retrofit;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int ConnectException = 0x7f100000;

    public static final int HttpException = 0x7f100001;

    public static final int HttpException4xx = 0x7f100002;

    public static final int JsonParseException = 0x7f100003;

    public static final int SocketTimeoutException = 0x7f100004;

    public static final int UnknownHostException = 0x7f100005;

    private string() {
    }
  }
}
