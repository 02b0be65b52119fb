/*
 * Dagger factory that builds ImportFromTextRepository with its no-argument constructor and then
 * fills five fields through the static setters of ImportFromTextRepository_MembersInjector. Those
 * fields hold the MediaService, RetrofitDownloader, MediaRepository, LongTextDao and
 * MediaOriTextDao. The five providers are held here, and each is read once per get call.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.LongTextDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportFromTextRepository_Factory implements Factory<ImportFromTextRepository> {
  private final Provider<MediaService> playServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<LongTextDao> longTextDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  /**
   * The parameter order is service, downloader, media repository, long-text DAO, then
   * original-text DAO, matching create and the members injector. Each parameter has a distinct
   * type, so passing providers in the wrong order fails to type-check.
   */
  public ImportFromTextRepository_Factory(Provider<MediaService> playServiceProvider,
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

  /**
   * Each call returns a new repository whose five fields are set in the fixed order shown. None of
   * them is set while the constructor runs, so the constructor cannot rely on any of them.
   */
  @Override
  public ImportFromTextRepository get() {
    ImportFromTextRepository instance = newInstance();
    ImportFromTextRepository_MembersInjector.injectPlayService(instance, playServiceProvider.get());
    ImportFromTextRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    ImportFromTextRepository_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
    ImportFromTextRepository_MembersInjector.injectLongTextDao(instance, longTextDaoProvider.get());
    ImportFromTextRepository_MembersInjector.injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
    return instance;
  }

  public static ImportFromTextRepository_Factory create(
      Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<LongTextDao> longTextDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    return new ImportFromTextRepository_Factory(playServiceProvider, retrofitDownloaderProvider, mediaRepositoryProvider, longTextDaoProvider, mediaOriTextDaoProvider);
  }

  /**
   * Returns a repository with all five fields unset.
   */
  public static ImportFromTextRepository newInstance() {
    return new ImportFromTextRepository();
  }
}
