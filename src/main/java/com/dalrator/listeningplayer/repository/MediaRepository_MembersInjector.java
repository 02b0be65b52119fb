/*
 * Assigns the five injected fields of a MediaRepository: the MediaService (as playService), the
 * RetrofitDownloader, and the item, lyric and amplitude DAOs. injectMembers resolves each stored
 * provider and passes the result to the matching static setter. MediaRepository_Factory calls
 * those same setters directly after constructing an instance, so both paths leave the object in
 * the same state.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaRepository_MembersInjector implements MembersInjector<MediaRepository> {
  private final Provider<MediaService> playServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaLrcDao> mediaLrcDaoProvider;

  private final Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider;

  /**
   * Stores the providers without calling them, so creating the injector resolves nothing;
   * resolution waits for injectMembers.
   */
  public MediaRepository_MembersInjector(Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider) {
    this.playServiceProvider = playServiceProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaLrcDaoProvider = mediaLrcDaoProvider;
    this.mediaAmplitudeDaoProvider = mediaAmplitudeDaoProvider;
  }

  public static MembersInjector<MediaRepository> create(Provider<MediaService> playServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider) {
    return new MediaRepository_MembersInjector(playServiceProvider, retrofitDownloaderProvider, mediaItemDaoProvider, mediaLrcDaoProvider, mediaAmplitudeDaoProvider);
  }

  @Override
  public void injectMembers(MediaRepository instance) {
    // If a provider throws, the fields before it are already set and the ones after it keep their
    // previous values.
    injectPlayService(instance, playServiceProvider.get());
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    injectMediaItemDao(instance, mediaItemDaoProvider.get());
    injectMediaLrcDao(instance, mediaLrcDaoProvider.get());
    injectMediaAmplitudeDao(instance, mediaAmplitudeDaoProvider.get());
  }

  /**
   * Assigns straight to the field, so MediaRepository must keep playService non-private and in
   * this package for this to compile.
   */
  public static void injectPlayService(MediaRepository instance, MediaService playService) {
    instance.playService = playService;
  }

  public static void injectRetrofitDownloader(MediaRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }

  /**
   * Each DAO setter overwrites whatever the field held, so calling injectMembers twice rebinds all
   * five fields to freshly resolved values.
   */
  public static void injectMediaItemDao(MediaRepository instance, MediaItemDao mediaItemDao) {
    instance.mediaItemDao = mediaItemDao;
  }

  public static void injectMediaLrcDao(MediaRepository instance, MediaLrcDao mediaLrcDao) {
    instance.mediaLrcDao = mediaLrcDao;
  }

  public static void injectMediaAmplitudeDao(MediaRepository instance,
      MediaAmplitudeDao mediaAmplitudeDao) {
    instance.mediaAmplitudeDao = mediaAmplitudeDao;
  }
}
