/*
 * Hands out the key string from GuideViewModel_HiltModules.KeyModule.provide.
 * checkNotNullFromProvides makes a null from that provider fail at once.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class GuideViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static GuideViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(GuideViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * The holder builds the instance only when create first runs, and class loading makes that
   * happen once.
   */
  private static final class InstanceHolder {
    private static final GuideViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new GuideViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
