/*
 * Builds MediaListViewModel from a stored Provider of MediaListRepository and a stored Provider of
 * SavedStateHandle. get requests one of each and forwards them to newInstance, which calls the
 * constructor directly.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.MediaListRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaListViewModel_Factory implements Factory<MediaListViewModel> {
  private final Provider<MediaListRepository> mediaListRepositoryProvider;

  /**
   * Supplies the SavedStateHandle. It is read again on every get, and the factory caches nothing.
   */
  private final Provider<SavedStateHandle> extraProvider;

  public MediaListViewModel_Factory(Provider<MediaListRepository> mediaListRepositoryProvider,
      Provider<SavedStateHandle> extraProvider) {
    this.mediaListRepositoryProvider = mediaListRepositoryProvider;
    this.extraProvider = extraProvider;
  }

  @Override
  public MediaListViewModel get() {
    // The repository provider is called before the handle provider, by Java's left-to-right
    // evaluation. A new MediaListViewModel is built on every call.
    return newInstance(mediaListRepositoryProvider.get(), extraProvider.get());
  }

  public static MediaListViewModel_Factory create(
      Provider<MediaListRepository> mediaListRepositoryProvider,
      Provider<SavedStateHandle> extraProvider) {
    // Only wraps the two providers. No repository or handle is requested until get.
    return new MediaListViewModel_Factory(mediaListRepositoryProvider, extraProvider);
  }

  /**
   * The argument order follows the constructor: repository, then SavedStateHandle. This method can
   * be used to build the view model directly when both values are already available.
   */
  public static MediaListViewModel newInstance(MediaListRepository mediaListRepository,
      SavedStateHandle extra) {
    return new MediaListViewModel(mediaListRepository, extra);
  }
}
