/*
 * Registers WVJbWebViewModel for Hilt's view model lookup. KeyModule adds its class name to a set
 * of strings, and BindsModule binds the view model into a ViewModel map under that name.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class WVJbWebViewModel_HiltModules {
  private WVJbWebViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key repeats the set entry word for word, so renaming the class means changing both
     * strings.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.WVJbWebViewModel")
    public abstract ViewModel binds(WVJbWebViewModel vm);
  }
}
