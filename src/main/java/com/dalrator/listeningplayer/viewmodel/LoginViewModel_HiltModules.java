/*
 * Registers LoginViewModel with two Dagger multibindings. KeyModule adds the class's fully
 * qualified name to a set of String. BindsModule maps that name to the instance in a map of
 * ViewModel.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class LoginViewModel_HiltModules {
  private LoginViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.LoginViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The key must equal the string KeyModule.provide returns, so that both entries point at
     * LoginViewModel.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.LoginViewModel")
    public abstract ViewModel binds(LoginViewModel vm);
  }
}
