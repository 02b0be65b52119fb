package com.prilania.permissions;

public final class R {
  private R() {
  }

  public static final class string {
    public static final int allow_necessary_permissions = 0x7f100034;

    public static final int cancel = 0x7f10003b;

    public static final int confirm = 0x7f100042;

    private string() {
    }
  }
}
