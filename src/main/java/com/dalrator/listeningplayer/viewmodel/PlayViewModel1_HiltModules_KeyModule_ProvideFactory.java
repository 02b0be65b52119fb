/*
 * Returns the PlayViewModel1 key string as a Dagger Factory held in one shared instance, and
 * null-checks the value from KeyModule.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayViewModel1_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayViewModel1_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayViewModel1_HiltModules.KeyModule.provide());
  }

  /**
   * The instance exists only once and is created when create is first called.
   */
  private static final class InstanceHolder {
    private static final PlayViewModel1_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayViewModel1_HiltModules_KeyModule_ProvideFactory();
  }
}
