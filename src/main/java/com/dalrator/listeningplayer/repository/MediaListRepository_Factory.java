/*
 * Builds a MediaListRepository in two stages: the MediaRepository goes through the constructor,
 * and the RetrofitDownloader and UserService are assigned to fields afterwards through
 * MediaListRepository_MembersInjector. Each get() asks all three providers again and returns a
 * fresh instance. Whether the providers hand back shared objects depends on how they were bound.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaListRepository_Factory implements Factory<MediaListRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<UserService> userServiceProvider;

  public MediaListRepository_Factory(Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<UserService> userServiceProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.userServiceProvider = userServiceProvider;
  }

  @Override
  public MediaListRepository get() {
    // The constructor dependency comes first, and the two field dependencies are still unset while
    // the constructor runs, so the constructor cannot use them.
    MediaListRepository instance = newInstance(mediaRepositoryProvider.get());
    MediaListRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    MediaListRepository_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static MediaListRepository_Factory create(Provider<MediaRepository> mediaRepositoryProvider, Provider<RetrofitDownloader> retrofitDownloaderProvider, Provider<UserService> userServiceProvider) {
    return new MediaListRepository_Factory(mediaRepositoryProvider, retrofitDownloaderProvider, userServiceProvider);
  }

  /**
   * get() uses this, and it can also be called alone to build the object without any field
   * injection.
   */
  public static MediaListRepository newInstance(MediaRepository mediaRepository) {
    return new MediaListRepository(mediaRepository);
  }
}
