/*
 * Covers only the field-injected part of ImportFromPcRepository, which is the retrofitDownloader.
 * The MediaService and MediaRepository that the class receives through its constructor are not
 * touched here.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ImportFromPcRepository_MembersInjector implements MembersInjector<ImportFromPcRepository> {
  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public ImportFromPcRepository_MembersInjector(
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  public static MembersInjector<ImportFromPcRepository> create(
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new ImportFromPcRepository_MembersInjector(retrofitDownloaderProvider);
  }

  /**
   * Running this on an existing instance replaces the downloader with the provider's current value
   * and leaves everything else as it was constructed.
   */
  @Override
  public void injectMembers(ImportFromPcRepository instance) {
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
  }

  public static void injectRetrofitDownloader(ImportFromPcRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }
}
