/*
 * Wraps the ImportFromWifiViewModel key string in a Factory of String. The factory keeps no
 * fields, so create returns a single shared instance that InstanceHolder holds.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // This throws if the module method returns null. KeyModule.provide returns a literal, so this
    // never happens here.
    return Preconditions.checkNotNullFromProvides(ImportFromWifiViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new ImportFromWifiViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
