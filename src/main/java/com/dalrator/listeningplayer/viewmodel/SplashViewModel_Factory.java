/*
 * Creates SplashViewModel objects: get fetches a StartRepository from the stored provider, and
 * newInstance passes it to the view model's constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.StartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建欢迎界面view model实例
 */
public final class SplashViewModel_Factory implements Factory<SplashViewModel> {
  private final Provider<StartRepository> startRepositoryProvider;

  public SplashViewModel_Factory(Provider<StartRepository> startRepositoryProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
  }

  @Override
  public SplashViewModel get() {
    // The provider is queried on every call, and a new view model is built each time.
    return newInstance(startRepositoryProvider.get());
  }

  public static SplashViewModel_Factory create(Provider<StartRepository> startRepositoryProvider) {
    return new SplashViewModel_Factory(startRepositoryProvider);
  }

  public static SplashViewModel newInstance(StartRepository startRepository) {
    return new SplashViewModel(startRepository);
  }
}
