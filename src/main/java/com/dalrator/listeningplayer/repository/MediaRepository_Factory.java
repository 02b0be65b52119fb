/*
 * Creates a MediaRepository and wires it to a MediaService, a RetrofitDownloader and three DAOs
 * for media items, lyrics and amplitudes. get() uses the no-argument constructor, then assigns
 * every dependency through the static setters of MediaRepository_MembersInjector, with one
 * provider call each.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaRepository_Factory implements Factory<MediaRepository> {
  /**
   * The MediaService provider is kept under the name playService, matching the repository field
   * that injectPlayService writes.
   */
  private final Provider<MediaService> playServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaLrcDao> mediaLrcDaoProvider;

  private final Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider;

  public MediaRepository_Factory(Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider) {
    this.playServiceProvider = playServiceProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaLrcDaoProvider = mediaLrcDaoProvider;
    this.mediaAmplitudeDaoProvider = mediaAmplitudeDaoProvider;
  }

  @Override
  public MediaRepository get() {
    // All five dependencies are fields rather than constructor arguments, so none of them is
    // available inside MediaRepository's constructor. They are set in the order below before the
    // instance is returned.
    MediaRepository instance = newInstance();
    MediaRepository_MembersInjector.injectPlayService(instance, playServiceProvider.get());
    MediaRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    MediaRepository_MembersInjector.injectMediaItemDao(instance, mediaItemDaoProvider.get());
    MediaRepository_MembersInjector.injectMediaLrcDao(instance, mediaLrcDaoProvider.get());
    MediaRepository_MembersInjector.injectMediaAmplitudeDao(instance, mediaAmplitudeDaoProvider.get());
    return instance;
  }

  /**
   * This static entry point only stores the five providers, and nothing is resolved until get() is
   * called. Each get() resolves them again and builds a new MediaRepository.
   */
  public static MediaRepository_Factory create(Provider<MediaService> playServiceProvider, Provider<RetrofitDownloader> retrofitDownloaderProvider, Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider, Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider) {
    return new MediaRepository_Factory(playServiceProvider, retrofitDownloaderProvider, mediaItemDaoProvider, mediaLrcDaoProvider, mediaAmplitudeDaoProvider);
  }

  public static MediaRepository newInstance() {
    return new MediaRepository();
  }
}
