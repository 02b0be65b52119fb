/*
 * Provides the PlayRecordViewModel key as a Dagger Factory. create always hands back the same
 * instance, and get and provide both return the null-checked key string.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(PlayRecordViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The single instance is built on first use of create, exactly once, by class initialization.
   */
  private static final class InstanceHolder {
    private static final PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new PlayRecordViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
