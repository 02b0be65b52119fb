/*
 * Registers PlayViewModel with Hilt. Its class name enters the key set through KeyModule, and
 * BindsModule maps that same name to the instance as a ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class PlayViewModel_HiltModules {
  private PlayViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.PlayViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * Keep this key equal to KeyModule's string. It differs from PlayViewModel1's key, so the two
     * classes stay apart.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.PlayViewModel")
    public abstract ViewModel binds(PlayViewModel vm);
  }
}
