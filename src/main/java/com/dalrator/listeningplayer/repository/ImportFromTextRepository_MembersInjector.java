/*
 * Writes the five dependencies of an existing ImportFromTextRepository into its fields. An
 * instance from create holds one Provider per dependency, and injectMembers reads them all. The
 * static per-field setters let callers such as the factory supply values directly. Each setter
 * touches only one field, so fields can be set separately and in any order.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.LongTextDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportFromTextRepository_MembersInjector implements MembersInjector<ImportFromTextRepository> {
  private final Provider<MediaService> playServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LongTextDao> longTextDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  /**
   * Takes the providers in the same order as create and the factory. All five are kept and read
   * only inside injectMembers.
   */
  public ImportFromTextRepository_MembersInjector(Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LongTextDao> longTextDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    this.playServiceProvider = playServiceProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.longTextDaoProvider = longTextDaoProvider;
    this.mediaOriTextDaoProvider = mediaOriTextDaoProvider;
  }

  public static MembersInjector<ImportFromTextRepository> create(
      Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LongTextDao> longTextDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    return new ImportFromTextRepository_MembersInjector(playServiceProvider, retrofitDownloaderProvider, mediaRepositoryProvider, longTextDaoProvider, mediaOriTextDaoProvider);
  }

  /**
   * Reads each provider once per call and assigns playService, retrofitDownloader,
   * mediaRepository, longTextDao and mediaOriTextDao in that order. A repeat call overwrites all
   * five fields.
   */
  @Override
  public void injectMembers(ImportFromTextRepository instance) {
    injectPlayService(instance, playServiceProvider.get());
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    injectMediaRepository(instance, mediaRepositoryProvider.get());
    injectLongTextDao(instance, longTextDaoProvider.get());
    injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
  }

  /**
   * Stores the MediaService in the field named playService. The target field must be visible from
   * this package.
   */
  public static void injectPlayService(ImportFromTextRepository instance,
      MediaService playService) {
    instance.playService = playService;
  }

  public static void injectRetrofitDownloader(ImportFromTextRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }

  /**
   * Stores the MediaRepository without validating it.
   */
  public static void injectMediaRepository(ImportFromTextRepository instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }

  /**
   * Like the other setters, this is a plain assignment with no null check.
   */
  public static void injectLongTextDao(ImportFromTextRepository instance,
      LongTextDao longTextDao) {
    instance.longTextDao = longTextDao;
  }

  public static void injectMediaOriTextDao(ImportFromTextRepository instance,
      MediaOriTextDao mediaOriTextDao) {
    instance.mediaOriTextDao = mediaOriTextDao;
  }
}
