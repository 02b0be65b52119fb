/*
 * Builds a PlayRepository1 and gives it six dependencies: a MediaService, stored as playService,
 * and DAOs for play config, media items, lyrics, amplitudes and original text. get() calls the
 * no-argument constructor, then assigns each dependency through the static setters of
 * PlayRepository1_MembersInjector, resolving every provider once per call. Unlike
 * MediaRepository_Factory it takes no RetrofitDownloader, and it adds the play-config and
 * original-text DAOs.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRepository1_Factory implements Factory<PlayRepository1> {
  /**
   * Held under the name playService because the target field written by injectPlayService uses
   * that name.
   */
  private final Provider<MediaService> playServiceProvider;

  private final Provider<PlayConfigDao> playConfigDaoProvider;

  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaLrcDao> mediaLrcDaoProvider;

  private final Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  /**
   * Callers rely on the parameter order here and in create(). All six providers are stored
   * untouched and are first resolved inside get().
   */
  public PlayRepository1_Factory(Provider<MediaService> playServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider, Provider<MediaItemDao> mediaItemDaoProvider,
      Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    this.playServiceProvider = playServiceProvider;
    this.playConfigDaoProvider = playConfigDaoProvider;
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaLrcDaoProvider = mediaLrcDaoProvider;
    this.mediaAmplitudeDaoProvider = mediaAmplitudeDaoProvider;
    this.mediaOriTextDaoProvider = mediaOriTextDaoProvider;
  }

  @Override
  public PlayRepository1 get() {
    // Construction comes first, so PlayRepository1's constructor cannot read any of these six
    // fields. They are assigned afterwards in the order of the lines below.
    PlayRepository1 instance = newInstance();
    PlayRepository1_MembersInjector.injectPlayService(instance, playServiceProvider.get());
    PlayRepository1_MembersInjector.injectPlayConfigDao(instance, playConfigDaoProvider.get());
    PlayRepository1_MembersInjector.injectMediaItemDao(instance, mediaItemDaoProvider.get());
    PlayRepository1_MembersInjector.injectMediaLrcDao(instance, mediaLrcDaoProvider.get());
    PlayRepository1_MembersInjector.injectMediaAmplitudeDao(instance, mediaAmplitudeDaoProvider.get());
    PlayRepository1_MembersInjector.injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
    return instance;
  }

  public static PlayRepository1_Factory create(Provider<MediaService> playServiceProvider, Provider<PlayConfigDao> playConfigDaoProvider, Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider, Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider, Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    return new PlayRepository1_Factory(playServiceProvider, playConfigDaoProvider, mediaItemDaoProvider, mediaLrcDaoProvider, mediaAmplitudeDaoProvider, mediaOriTextDaoProvider);
  }

  /**
   * Returns a bare instance whose injected fields stay null until the setters run.
   */
  public static PlayRepository1 newInstance() {
    return new PlayRepository1();
  }
}
