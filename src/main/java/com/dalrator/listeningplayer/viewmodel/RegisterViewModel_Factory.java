/*
 * Creates RegisterViewModel objects: get takes a LoginRepository from the provider, and
 * newInstance passes it to the view model's constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.LoginRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建注册界面view model 实例
 */
public final class RegisterViewModel_Factory implements Factory<RegisterViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  public RegisterViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public RegisterViewModel get() {
    // Each call asks the provider again and builds a new view model; the repository's binding
    // decides whether it is shared.
    return newInstance(loginRepositoryProvider.get());
  }

  public static RegisterViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new RegisterViewModel_Factory(loginRepositoryProvider);
  }

  public static RegisterViewModel newInstance(LoginRepository loginRepository) {
    return new RegisterViewModel(loginRepository);
  }
}
