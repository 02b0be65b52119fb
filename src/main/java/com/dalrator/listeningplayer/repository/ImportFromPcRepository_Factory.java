/*
 * Dagger factory that builds ImportFromPcRepository in two steps. The MediaService and
 * MediaRepository from their providers go into the constructor, and the RetrofitDownloader is then
 * written into a field by ImportFromPcRepository_MembersInjector.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportFromPcRepository_Factory implements Factory<ImportFromPcRepository> {
  private final Provider<MediaService> playServiceProvider;

  private final Provider<MediaRepository> mediaRepositoryProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public ImportFromPcRepository_Factory(Provider<MediaService> playServiceProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.playServiceProvider = playServiceProvider;
    this.mediaRepositoryProvider = mediaRepositoryProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  /**
   * The order matters: the downloader field is still unset while the constructor runs, so
   * constructor code can only use playService and mediaRepository. Each call builds a new
   * repository and queries all three providers once.
   */
  @Override
  public ImportFromPcRepository get() {
    ImportFromPcRepository instance = newInstance(playServiceProvider.get(), mediaRepositoryProvider.get());
    ImportFromPcRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    return instance;
  }

  public static ImportFromPcRepository_Factory create(
      Provider<MediaService> playServiceProvider,
      Provider<MediaRepository> mediaRepositoryProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new ImportFromPcRepository_Factory(playServiceProvider, mediaRepositoryProvider, retrofitDownloaderProvider);
  }

  /**
   * Uses constructor injection only, so the returned object has no retrofitDownloader until
   * injectRetrofitDownloader is called.
   */
  public static ImportFromPcRepository newInstance(MediaService playService,
      MediaRepository mediaRepository) {
    return new ImportFromPcRepository(playService, mediaRepository);
  }
}
