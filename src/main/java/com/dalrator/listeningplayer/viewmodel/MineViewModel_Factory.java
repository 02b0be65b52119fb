/*
 * Builds MineViewModel instances for Dagger: get pulls a MineRepository from the stored provider
 * and passes it to newInstance, which calls the constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.MineRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建个人中心view model实例
 */
public final class MineViewModel_Factory implements Factory<MineViewModel> {
  private final Provider<MineRepository> repositoryProvider;

  public MineViewModel_Factory(Provider<MineRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public MineViewModel get() {
    // Each call asks the provider again and returns a new view model; whether the repository is
    // shared depends on how its binding is scoped.
    return newInstance(repositoryProvider.get());
  }

  public static MineViewModel_Factory create(Provider<MineRepository> repositoryProvider) {
    return new MineViewModel_Factory(repositoryProvider);
  }

  public static MineViewModel newInstance(MineRepository repository) {
    return new MineViewModel(repository);
  }
}
