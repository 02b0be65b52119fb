/*
 * Exposes the RecordAudioViewModel key as a Dagger Factory. create returns one lazily made
 * instance, and get delegates to the static provide.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This call fails with NullPointerException if KeyModule.provide returns null, so the key set
    // never gets a null entry.
    return Preconditions.checkNotNullFromProvides(RecordAudioViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new RecordAudioViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
