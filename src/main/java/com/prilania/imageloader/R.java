package com.prilania.imageloader;

public final class R {
  private R() {
  }
}
