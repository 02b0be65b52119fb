/*
 * Builds RetrofitDownloader objects from a DownloadService provider. Each get call asks the
 * provider for a service and passes it to newInstance, so every call makes a new downloader.
 */
package com.prilania.retrofit.download;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RetrofitDownloader_Factory implements Factory<RetrofitDownloader> {
  private final Provider<DownloadService> downloadServiceProvider;

  public RetrofitDownloader_Factory(Provider<DownloadService> downloadServiceProvider) {
    this.downloadServiceProvider = downloadServiceProvider;
  }

  @Override
  public RetrofitDownloader get() {
    // The provider is asked again on every call, so whether downloaders share one service depends
    // on that provider.
    return newInstance(downloadServiceProvider.get());
  }

  public static RetrofitDownloader_Factory create(Provider<DownloadService> downloadServiceProvider) {
    return new RetrofitDownloader_Factory(downloadServiceProvider);
  }

  /**
   * Builds a downloader straight from a service already in hand, without a provider.
   */
  public static RetrofitDownloader newInstance(DownloadService downloadService) {
    return new RetrofitDownloader(downloadService);
  }
}
