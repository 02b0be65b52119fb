package com.prilania.cache;

public final class R {
  private R() {
  }
}
