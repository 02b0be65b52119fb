/*
 * Builds WVJBWebRepository objects with the no-argument constructor, then sets four fields:
 * MediaItemDao, MediaOriTextDao, MediaRepository and RetrofitDownloader. The static setters of
 * WVJBWebRepository_MembersInjector do the assignments. The four providers are stored once, at
 * construction, and queried again on every get(), so each call returns a new repository holding
 * whatever the providers supply at that moment.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class WVJBWebRepository_Factory implements Factory<WVJBWebRepository> {
  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public WVJBWebRepository_Factory(Provider<MediaItemDao> mediaItemDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaOriTextDaoProvider = mediaOriTextDaoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  @Override
  public WVJBWebRepository get() {
    // The fields are filled only after the constructor returns, so any code in the constructor
    // runs before these dependencies are assigned.
    WVJBWebRepository instance = newInstance();
    WVJBWebRepository_MembersInjector.injectMediaItemDao(instance, mediaItemDaoProvider.get());
    WVJBWebRepository_MembersInjector.injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
    // Fields are set in declaration order. If a provider throws, for example the MediaRepository
    // one, the exception leaves get() and the half-filled instance is dropped.
    WVJBWebRepository_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
    WVJBWebRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    return instance;
  }

  public static WVJBWebRepository_Factory create(Provider<MediaItemDao> mediaItemDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new WVJBWebRepository_Factory(mediaItemDaoProvider, mediaOriTextDaoProvider, mediaRepositoryProvider, retrofitDownloaderProvider);
  }

  /**
   * Returns a repository whose four fields this class has not yet assigned.
   */
  public static WVJBWebRepository newInstance() {
    return new WVJBWebRepository();
  }
}
