package com.prilania.persistence;

public final class R {
  private R() {
  }
}
