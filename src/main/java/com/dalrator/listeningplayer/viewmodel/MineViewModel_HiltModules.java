/*
 * Registers MineViewModel with Hilt. KeyModule adds its class name to a set of keys, and
 * BindsModule binds the instance into a ViewModel map under that name.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MineViewModel_HiltModules {
  private MineViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.MineViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key and the KeyModule string must stay identical, as both identify this class.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.MineViewModel")
    public abstract ViewModel binds(MineViewModel vm);
  }
}
