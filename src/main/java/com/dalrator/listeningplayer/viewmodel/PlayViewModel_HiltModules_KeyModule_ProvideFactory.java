/*
 * Supplies the PlayViewModel key string as a Dagger Factory with one shared instance, and provide
 * checks the value from KeyModule for null.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  /**
   * A null result would throw NullPointerException here instead of entering the key set.
   */
  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final PlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
