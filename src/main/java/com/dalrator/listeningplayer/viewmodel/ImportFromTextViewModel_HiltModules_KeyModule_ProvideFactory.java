/*
 * Offers the ImportFromTextViewModel key string as a Factory of String. get delegates to the
 * static provide. create always returns the one instance that the JVM builds lazily in
 * InstanceHolder.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // checkNotNullFromProvides throws on a null result. The module returns a literal, so the check
    // does not fail here.
    return Preconditions.checkNotNullFromProvides(ImportFromTextViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportFromTextViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
