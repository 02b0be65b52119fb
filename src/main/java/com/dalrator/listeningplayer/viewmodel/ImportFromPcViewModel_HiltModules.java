/*
 * Registers ImportFromPcViewModel with Dagger multibindings. KeyModule adds its fully qualified
 * name to a set of String. BindsModule puts the instance into a map of ViewModel under that
 * identical name.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.ViewModel;

import dagger.Binds;
import dagger.Provides;
import dagger.multibindings.IntoMap;
import dagger.multibindings.IntoSet;
import dagger.multibindings.StringKey;

public final class ImportFromPcViewModel_HiltModules {
  private ImportFromPcViewModel_HiltModules() {
  }

  @dagger.Module
  public static final class KeyModule {
    private KeyModule() {
    }

    @Provides
    @IntoSet
    public static String provide() {
      return "com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel";
    }
  }

  @dagger.Module
  public abstract static class BindsModule {
    private BindsModule() {
    }

    /**
     * The map key and the KeyModule string are two separate literals. Changing one without the
     * other leaves the two bindings naming different classes.
     */
    @Binds
    @IntoMap
    @StringKey("com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel")
    public abstract ViewModel binds(ImportFromPcViewModel vm);
  }
}
