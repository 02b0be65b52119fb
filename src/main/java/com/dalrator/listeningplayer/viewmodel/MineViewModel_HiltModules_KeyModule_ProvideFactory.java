/*
 * Exposes the MineViewModel key string as a Dagger Factory backed by a single lazily created
 * instance, and provide rejects a null result.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MineViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MineViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws NullPointerException on null, so a null key never reaches
    // the set.
    return Preconditions.checkNotNullFromProvides(MineViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MineViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MineViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
