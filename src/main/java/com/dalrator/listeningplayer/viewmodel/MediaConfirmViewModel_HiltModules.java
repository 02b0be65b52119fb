/*
 * Registers MediaConfirmViewModel with Dagger multibindings. KeyModule adds its fully qualified
 * name to a set of String. BindsModule maps that same name to the instance in a map of ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class MediaConfirmViewModel_HiltModules {
  private MediaConfirmViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key must match the KeyModule string character for character, or the two bindings
     * would describe different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel")
    public abstract ViewModel binds(MediaConfirmViewModel vm);
  }
}
