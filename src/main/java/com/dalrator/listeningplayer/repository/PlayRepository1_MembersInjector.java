/*
 * Assigns the six injected fields of an existing PlayRepository1: playService from the
 * MediaService provider, plus the play-config, media-item, lyric, amplitude and original-text
 * DAOs. injectMembers resolves each stored provider and forwards the value to the static setter of
 * the same name. PlayRepository1_Factory calls those setters directly after construction, so the
 * two lists of setters must stay in step for both creation paths to fill the same fields.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;
import com.dalrator.listeningplayer.room.table.MediaItemDao;
import com.dalrator.listeningplayer.room.table.MediaLrcDao;
import com.dalrator.listeningplayer.room.table.MediaOriTextDao;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PlayRepository1_MembersInjector implements MembersInjector<PlayRepository1> {
  private final Provider<MediaService> playServiceProvider;

  private final Provider<PlayConfigDao> playConfigDaoProvider;

  private final Provider<MediaItemDao> mediaItemDaoProvider;

  private final Provider<MediaLrcDao> mediaLrcDaoProvider;

  private final Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider;

  private final Provider<MediaOriTextDao> mediaOriTextDaoProvider;

  /**
   * Stores the six providers without invoking them, and nothing is resolved until injectMembers
   * runs.
   */
  public PlayRepository1_MembersInjector(Provider<MediaService> playServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider,
      Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider,
      Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    this.playServiceProvider = playServiceProvider;
    this.playConfigDaoProvider = playConfigDaoProvider;
    this.mediaItemDaoProvider = mediaItemDaoProvider;
    this.mediaLrcDaoProvider = mediaLrcDaoProvider;
    this.mediaAmplitudeDaoProvider = mediaAmplitudeDaoProvider;
    this.mediaOriTextDaoProvider = mediaOriTextDaoProvider;
  }

  /**
   * Takes the same parameter order as the constructor and passes the providers through unchanged.
   */
  public static MembersInjector<PlayRepository1> create(Provider<MediaService> playServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider,
      Provider<MediaItemDao> mediaItemDaoProvider, Provider<MediaLrcDao> mediaLrcDaoProvider,
      Provider<MediaAmplitudeDao> mediaAmplitudeDaoProvider, Provider<MediaOriTextDao> mediaOriTextDaoProvider) {
    return new PlayRepository1_MembersInjector(playServiceProvider, playConfigDaoProvider, mediaItemDaoProvider, mediaLrcDaoProvider, mediaAmplitudeDaoProvider,mediaOriTextDaoProvider);
  }

  @Override
  public void injectMembers(PlayRepository1 instance) {
    // Six provider lookups run in a fixed order, one per field. A failure part way leaves the
    // earlier fields assigned and the later ones as they were.
    injectPlayService(instance, playServiceProvider.get());
    injectPlayConfigDao(instance, playConfigDaoProvider.get());
    injectMediaItemDao(instance, mediaItemDaoProvider.get());
    injectMediaLrcDao(instance, mediaLrcDaoProvider.get());
    injectMediaAmplitudeDao(instance, mediaAmplitudeDaoProvider.get());
    injectMediaOriTextDao(instance, mediaOriTextDaoProvider.get());
  }

  /**
   * Direct writes like this one require each target field of PlayRepository1 to be non-private and
   * in this package.
   */
  public static void injectPlayService(PlayRepository1 instance, MediaService playService) {
    instance.playService = playService;
  }

  public static void injectPlayConfigDao(PlayRepository1 instance,
      PlayConfigDao playConfigDao) {
    instance.playConfigDao = playConfigDao;
  }

  public static void injectMediaItemDao(PlayRepository1 instance, MediaItemDao mediaItemDao) {
    instance.mediaItemDao = mediaItemDao;
  }

  public static void injectMediaLrcDao(PlayRepository1 instance, MediaLrcDao mediaLrcDao) {
    instance.mediaLrcDao = mediaLrcDao;
  }

  public static void injectMediaAmplitudeDao(PlayRepository1 instance,
      MediaAmplitudeDao mediaAmplitudeDao) {
    instance.mediaAmplitudeDao = mediaAmplitudeDao;
  }

  /**
   * Calling a setter again simply overwrites the field, so repeating injectMembers rebinds every
   * dependency to a newly resolved value.
   */
  public static void injectMediaOriTextDao(PlayRepository1 instance,
      MediaOriTextDao mediaOriTextDao) {
    instance.mediaOriTextDao = mediaOriTextDao;
  }
}
