/*
 * Fills the retrofitDownloader and userService fields of an existing MediaListRepository. The
 * MediaRepository is not handled here because it arrives through the constructor, so this injector
 * holds only the two field providers. MediaListRepository_Factory reuses its static setters right
 * after construction.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaListRepository_MembersInjector implements MembersInjector<MediaListRepository> {
  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<UserService> userServiceProvider;

  public MediaListRepository_MembersInjector(Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<UserService> userServiceProvider) {
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MediaListRepository> create(
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<UserService> userServiceProvider) {
    return new MediaListRepository_MembersInjector(retrofitDownloaderProvider, userServiceProvider);
  }

  @Override
  public void injectMembers(MediaListRepository instance) {
    // Fields are set in a fixed order, downloader then user service, and each provider is queried
    // once per call.
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  public static void injectRetrofitDownloader(MediaListRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }

  /**
   * Plain assignment, so calling it again replaces the previous UserService, and a null is stored
   * without complaint.
   */
  public static void injectUserService(MediaListRepository instance, UserService userService) {
    instance.userService = userService;
  }
}
