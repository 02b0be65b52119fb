/*
 * Supplies the MediaListViewModel key string as a Dagger Factory through one shared instance, and
 * checks that KeyModule.provide did not return null.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaListViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaListViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    return Preconditions.checkNotNullFromProvides(MediaListViewModel_HiltModules.KeyModule.provide());
  }

  /**
   * This holder class delays creating the single instance until create first reads it, and JVM
   * class initialization makes that creation happen once.
   */
  private static final class InstanceHolder {
    private static final MediaListViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaListViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
