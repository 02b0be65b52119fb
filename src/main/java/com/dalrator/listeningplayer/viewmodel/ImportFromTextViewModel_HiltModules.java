/*
 * Adds ImportFromTextViewModel to two Dagger multibindings. KeyModule puts its class name into a
 * set of String. BindsModule maps that name to the instance in a map of ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImportFromTextViewModel_HiltModules {
  private ImportFromTextViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must be the same text as the string KeyModule.provide returns, so that both entries
     * refer to ImportFromTextViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.ImportFromTextViewModel")
    public abstract ViewModel binds(ImportFromTextViewModel vm);
  }
}
