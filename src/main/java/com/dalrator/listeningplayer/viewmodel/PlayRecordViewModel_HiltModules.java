/*
 * Registers PlayRecordViewModel with Hilt. KeyModule puts its class name into a set of keys, and
 * BindsModule maps the same name to the instance as a ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayRecordViewModel_HiltModules {
  private PlayRecordViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must change together if the class is renamed or moved.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel")
    public abstract ViewModel binds(PlayRecordViewModel vm);
  }
}
