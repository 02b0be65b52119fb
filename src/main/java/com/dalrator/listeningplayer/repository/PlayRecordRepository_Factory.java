/*
 * Hands out new PlayRecordRepository instances, which need no dependencies, while the factory
 * itself is one lazily created shared object.
 */
package com.dalrator.listeningplayer.repository;

import dagger.internal.Factory;

public final class PlayRecordRepository_Factory implements Factory<PlayRecordRepository> {
  @Override
  public PlayRecordRepository get() {
    return newInstance();
  }

  public static PlayRecordRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static PlayRecordRepository newInstance() {
    return new PlayRecordRepository();
  }

  /**
   * The holder defers creating INSTANCE until create() first touches it, and the JVM initializes
   * it once.
   */
  private static final class InstanceHolder {
    private static final PlayRecordRepository_Factory INSTANCE = new PlayRecordRepository_Factory();
  }
}
