package com.prilania.baseadapter;

public final class R {
  private R() {
  }
}
