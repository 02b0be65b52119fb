/*
 * Provides the MediaConfirmViewModel key string as a Factory of String. get and the static provide
 * both return the KeyModule literal. create always hands back one instance built lazily in
 * InstanceHolder.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // A null from the module method would make this throw. The module returns a literal, so the
    // value always passes through.
    return Preconditions.checkNotNullFromProvides(MediaConfirmViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new MediaConfirmViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
