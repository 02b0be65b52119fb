/*
 * Supplies StartRepository objects, which need no dependencies, through a single shared factory
 * instance.
 */
package com.dalrator.listeningplayer.repository;

import dagger.internal.Factory;

public final class StartRepository_Factory implements Factory<StartRepository> {
  @Override
  public StartRepository get() {
    return newInstance();
  }

  public static StartRepository_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static StartRepository newInstance() {
    return new StartRepository();
  }

  /**
   * Java class initialization creates INSTANCE once, on the first call to create(), even under
   * concurrent calls.
   */
  private static final class InstanceHolder {
    private static final StartRepository_Factory INSTANCE = new StartRepository_Factory();
  }
}
