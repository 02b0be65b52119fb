/*
 * Exposes the EditUserInfoViewModel key string as a Factory of String. Both get and the static
 * provide return the same literal from KeyModule. create always returns one instance built lazily
 * in InstanceHolder.
 */
package com.dalrator.listeningplayer.viewmodel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory implements Factory<String> {
  @Override
  public String get() {
    return provide();
  }

  public static EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static String provide() {
    // If the module method ever returned null, this call would throw instead of passing null into
    // the set. The literal here makes that impossible.
    return Preconditions.checkNotNullFromProvides(EditUserInfoViewModel_HiltModules.KeyModule.provide());
  }

  private static final class InstanceHolder {
    private static final EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory INSTANCE = new EditUserInfoViewModel_HiltModules_KeyModule_ProvideFactory();
  }
}
