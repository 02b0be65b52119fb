/*
 * Registers GuideViewModel in two Dagger multibindings. KeyModule adds the class name to a set of
 * String. BindsModule maps the same name to the instance in a map of ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class GuideViewModel_HiltModules {
  private GuideViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.GuideViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.GuideViewModel")
    public abstract ViewModel binds(GuideViewModel vm);
  }
}
