/*
 * Creates TextPlayViewModel objects: get pulls a TextPlayRepository and a SavedStateHandle from
 * the two providers, and newInstance hands them to the constructor in that order.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.TextPlayRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 创建文本播放主界面view model 实例
 */
public final class TextPlayViewModel_Factory implements Factory<TextPlayViewModel> {
  private final Provider<TextPlayRepository> repositoryProvider;

  /**
   * This provider is the source of the SavedStateHandle, the view model's keyed saved-state store.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public TextPlayViewModel_Factory(Provider<TextPlayRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public TextPlayViewModel get() {
    // Both providers are asked on every call, and each call returns a new view model.
    return newInstance(repositoryProvider.get(), extrasProvider.get());
  }

  public static TextPlayViewModel_Factory create(
      Provider<TextPlayRepository> repositoryProvider, Provider<SavedStateHandle> extrasProvider) {
    return new TextPlayViewModel_Factory(repositoryProvider, extrasProvider);
  }

  public static TextPlayViewModel newInstance(TextPlayRepository repository,
      SavedStateHandle extras) {
    return new TextPlayViewModel(repository, extras);
  }
}
