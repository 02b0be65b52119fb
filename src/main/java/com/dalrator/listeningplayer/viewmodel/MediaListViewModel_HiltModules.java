/*
 * Registers MediaListViewModel with Hilt. KeyModule adds its class name to a set of string keys,
 * and BindsModule maps that same name to the instance as a ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Module;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaListViewModel_HiltModules {
  private MediaListViewModel_HiltModules() {
  }

  @Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.MediaListViewModel";
    }
  }

  @Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * This key must equal the string KeyModule returns, since both name the same class for lookup.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.MediaListViewModel")
    public abstract ViewModel binds(MediaListViewModel vm);
  }
}
