/*
 * Provides the TextPlayViewModel key string as a Dagger Factory with one lazily created shared
 * instance, and provide null-checks KeyModule's value.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TextPlayViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static TextPlayViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(TextPlayViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * Class initialization of this holder runs once, when create first reads INSTANCE.
   */
  private static final class InstanceHolder {
    private static final TextPlayViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new TextPlayViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
