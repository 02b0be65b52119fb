/*
 * Creates PlayViewModel1 objects from two providers: get pulls a PlayRepository1 and a
 * SavedStateHandle, then newInstance hands both to the constructor in that order.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.PlayRepository1;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建播放界面view model实例
 */
public final class PlayViewModel1_Factory implements Factory<PlayViewModel1> {
  private final Provider<PlayRepository1> playRepositoryProvider;

  /**
   * Supplies the SavedStateHandle that holds this view model's saved state and arguments.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public PlayViewModel1_Factory(Provider<PlayRepository1> playRepositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.playRepositoryProvider = playRepositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public PlayViewModel1 get() {
    // Both providers are queried on every call, and each get returns a new view model.
    return newInstance(playRepositoryProvider.get(), extrasProvider.get());
  }

  public static PlayViewModel1_Factory create(Provider<PlayRepository1> playRepositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    return new PlayViewModel1_Factory(playRepositoryProvider, extrasProvider);
  }

  public static PlayViewModel1 newInstance(PlayRepository1 playRepository,
      SavedStateHandle extras) {
    return new PlayViewModel1(playRepository, extras);
  }
}
