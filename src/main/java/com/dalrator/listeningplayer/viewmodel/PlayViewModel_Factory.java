/*
 * Creates PlayViewModel objects: get fetches a PlayRepository and a SavedStateHandle from the
 * stored providers, and newInstance passes them to the constructor in that order.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.PlayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建播放界面view model实例
 */
public final class PlayViewModel_Factory implements Factory<PlayViewModel> {
  private final Provider<PlayRepository> playRepositoryProvider;

  /**
   * This provider is the source of the SavedStateHandle, through which the view model reads its
   * saved state and arguments.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public PlayViewModel_Factory(Provider<PlayRepository> playRepositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.playRepositoryProvider = playRepositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public PlayViewModel get() {
    // Each call queries both providers and constructs a new view model.
    return newInstance(playRepositoryProvider.get(), extrasProvider.get());
  }

  public static PlayViewModel_Factory create(Provider<PlayRepository> playRepositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    return new PlayViewModel_Factory(playRepositoryProvider, extrasProvider);
  }

  public static PlayViewModel newInstance(PlayRepository playRepository, SavedStateHandle extras) {
    return new PlayViewModel(playRepository, extras);
  }
}
