package com.prilania.liveeventbus;

public final class R {
  private R() {
  }
}
