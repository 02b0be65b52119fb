package com.prilania.wechat;

public final class R {
  private R() {
  }

  public static final class layout {
    public static final int activity_wx_callback = 0x7f0d0031;

    private layout() {
    }
  }

  public static final class string {
    public static final int wx_send_auth_failed = 0x7f1000c6;

    public static final int wx_share_failed = 0x7f1000c7;

    private string() {
    }
  }
}
