/*
 * Sets the four dependency fields of a WVJBWebRepository that already exists. injectMembers takes
 * one value per provider, in the order MediaItemDao, MediaOriTextDao, MediaRepository,
 * RetrofitDownloader, and passes each to a static setter. WVJBWebRepository_Factory calls the same
 * setters right after construction, so both routes write the fields the same way.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WVJBWebRepository_MembersInjector implements MembersInjector<WVJBWebRepository> {
  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public WVJBWebRepository_MembersInjector(Provider<MediaItemDao> mediaItemDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaOriTextDaoProvider = mediaOriTextDaoProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  /**
   * Each call builds a new injector holding the given providers.
   */
  public static MembersInjector<WVJBWebRepository> create(
      Provider<MediaItemDao> mediaItemDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new WVJBWebRepository_MembersInjector(mediaItemDaoProvider, mediaOriTextDaoProvider, mediaRepositoryProvider, retrofitDownloaderProvider);
  }

  @Override
  public void injectMembers(WVJBWebRepository instance) {
    injectMediaItemDao(instance, mediaItemDaoProvider.get());
    injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
  }

  /**
   * Writes straight to the field, so it cannot be private in WVJBWebRepository, and a null is
   * stored without a check.
   */
  public static void injectMediaItemDao(WVJBWebRepository instance, MediaItemDao mediaItemDao) {
    instance.mediaItemDao = mediaItemDao;
  }

  public static void injectMediaOriTextDao(WVJBWebRepository instance,
      MediaOriTextDao mediaOriTextDao) {
    instance.mediaOriTextDao = mediaOriTextDao;
  }

  /**
   * Stores the MediaRepository exactly as the caller passes it, so this class does not decide
   * whether several repositories share one.
   */
  public static void injectMediaRepository(WVJBWebRepository instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  public static void injectRetrofitDownloader(WVJBWebRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }
}
