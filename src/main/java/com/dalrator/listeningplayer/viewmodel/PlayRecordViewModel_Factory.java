/*
 * Creates PlayRecordViewModel objects: get takes a PlayRecordRepository from the provider passed
 * to create or the constructor, and newInstance passes it to the view model's constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.PlayRecordRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建播放记录view model实例
 */
public final class PlayRecordViewModel_Factory implements Factory<PlayRecordViewModel> {
  private final Provider<PlayRecordRepository> repositoryProvider;

  public PlayRecordViewModel_Factory(Provider<PlayRecordRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public PlayRecordViewModel get() {
    // Each call yields a fresh view model, while the provider decides whether the repository is
    // reused.
    return newInstance(repositoryProvider.get());
  }

  public static PlayRecordViewModel_Factory create(
      Provider<PlayRecordRepository> repositoryProvider) {
    return new PlayRecordViewModel_Factory(repositoryProvider);
  }

  public static PlayRecordViewModel newInstance(PlayRecordRepository repository) {
    return new PlayRecordViewModel(repository);
  }
}
