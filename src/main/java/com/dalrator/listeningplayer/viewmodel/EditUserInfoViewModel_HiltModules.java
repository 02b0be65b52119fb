/*
 * Makes EditUserInfoViewModel known to Dagger in two ways. KeyModule contributes its class name to
 * a set of String. BindsModule maps that same name to the instance in a map of ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class EditUserInfoViewModel_HiltModules {
  private EditUserInfoViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel")
    public abstract ViewModel binds(EditUserInfoViewModel vm);
  }
}
