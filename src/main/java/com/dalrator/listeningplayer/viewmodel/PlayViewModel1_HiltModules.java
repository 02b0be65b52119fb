/*
 * Registers PlayViewModel1 with Hilt. KeyModule adds its class name to the key set, and
 * BindsModule maps that name to the instance as a ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayViewModel1_HiltModules {
  private PlayViewModel1_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.PlayViewModel1";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must match KeyModule's string exactly; both name PlayViewModel1, not PlayViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.PlayViewModel1")
    public abstract ViewModel binds(PlayViewModel1 vm);
  }
}
