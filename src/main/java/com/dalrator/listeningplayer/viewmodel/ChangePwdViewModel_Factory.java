/*
 * Creates ChangePwdViewModel objects for Dagger. The Provider of LoginRepository is stored when
 * the factory is built and asked once on each get, and its result goes straight to the view
 * model's constructor through newInstance.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ChangePwdViewModel_Factory implements Factory<ChangePwdViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public ChangePwdViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ChangePwdViewModel get() {
    // Each call builds a new ChangePwdViewModel. Whether the LoginRepository inside it is shared
    // with other view models depends on how that provider is bound, not on this factory.
    return newInstance(loginRepositoryProvider.get());
  }

  public static ChangePwdViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ChangePwdViewModel_Factory(loginRepositoryProvider);
  }

  public static ChangePwdViewModel newInstance(LoginRepository loginRepository) {
    return new ChangePwdViewModel(loginRepository);
  }
}
