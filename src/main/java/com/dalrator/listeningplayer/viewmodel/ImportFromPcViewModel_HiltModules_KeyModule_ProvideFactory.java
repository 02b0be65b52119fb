/*
 * Returns the ImportFromPcViewModel key string through the Factory of String interface. create
 * gives back one shared, stateless instance that the JVM builds lazily in InstanceHolder.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if KeyModule.provide returned null. Because that method returns a literal, the
    // check always passes.
    return Preconditions.checkNotNullFromProvides(ImportFromPcViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportFromPcViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
