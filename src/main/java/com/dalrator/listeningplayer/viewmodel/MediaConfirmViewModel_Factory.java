/*
 * Builds MediaConfirmViewModel from a stored Provider of MediaConfirmRepository and a stored
 * Provider of SavedStateHandle. get pulls one value from each and passes them to newInstance,
 * which calls the constructor with the repository first.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.MediaConfirmRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaConfirmViewModel_Factory implements Factory<MediaConfirmViewModel> {
  private final Provider<MediaConfirmRepository> repositoryProvider;

  /**
   * Named extraProvider, in the singular, unlike the import factories. It plays the same role: it
   * supplies the SavedStateHandle, read once per get.
   */
  private final Provider<SavedStateHandle> extraProvider;

  public MediaConfirmViewModel_Factory(Provider<MediaConfirmRepository> repositoryProvider,
      Provider<SavedStateHandle> extraProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public MediaConfirmViewModel get() {
    // Arguments are evaluated from left to right, so the repository is obtained before the handle.
    // Each call produces a new MediaConfirmViewModel.
    return newInstance(repositoryProvider.get(), extraProvider.get());
  }

  public static MediaConfirmViewModel_Factory create(
      Provider<MediaConfirmRepository> repositoryProvider,
      Provider<SavedStateHandle> extraProvider) {
    // create stores both providers as they are. Neither is called until get.
    return new MediaConfirmViewModel_Factory(repositoryProvider, extraProvider);
  }

  public static MediaConfirmViewModel newInstance(MediaConfirmRepository repository,
      SavedStateHandle extra) {
    return new MediaConfirmViewModel(repository, extra);
  }
}
