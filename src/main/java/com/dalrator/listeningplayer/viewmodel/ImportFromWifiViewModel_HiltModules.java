/*
 * Registers ImportFromWifiViewModel with Dagger multibindings. KeyModule contributes its fully
 * qualified name to a set of String. BindsModule stores the instance in a map of ViewModel under
 * that same name.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImportFromWifiViewModel_HiltModules {
  private ImportFromWifiViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel")
    public abstract ViewModel binds(ImportFromWifiViewModel vm);
  }
}
