/*
 * Assigns the MediaService, PlayConfigDao and TextToSpeech1 fields of a TextPlayRepository that
 * already exists. injectMembers takes one value from each provider, in that order, and hands it to
 * a static setter. TextPlayRepository_Factory calls the same setters after construction, so this
 * is the only place where the fields are written.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.model.TextToSpeech1;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextPlayRepository_MembersInjector implements MembersInjector<TextPlayRepository> {
  private final Provider<MediaService> mediaServiceProvider;

  private final Provider<PlayConfigDao> playConfigDaoProvider;

  private final Provider<TextToSpeech1> ttsProvider;

  public TextPlayRepository_MembersInjector(Provider<MediaService> mediaServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider, Provider<TextToSpeech1> ttsProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.playConfigDaoProvider = playConfigDaoProvider;
    this.ttsProvider = ttsProvider;
  }

  /**
   * Returns a new injector on every call and caches nothing.
   */
  public static MembersInjector<TextPlayRepository> create(
      Provider<MediaService> mediaServiceProvider, Provider<PlayConfigDao> playConfigDaoProvider,
      Provider<TextToSpeech1> ttsProvider) {
    return new TextPlayRepository_MembersInjector(mediaServiceProvider, playConfigDaoProvider, ttsProvider);
  }

  /**
   * Overwrites whatever the fields already hold, so a second call on the same instance replaces
   * them with new provider results.
   */
  @Override
  public void injectMembers(TextPlayRepository instance) {
    injectMediaService(instance, mediaServiceProvider.get());
    injectPlayConfigDao(instance, playConfigDaoProvider.get());
    injectTts(instance, ttsProvider.get());
  }

  /**
   * The field is written directly, so it cannot be private in TextPlayRepository, and a null
   * argument is stored without any check.
   */
  public static void injectMediaService(TextPlayRepository instance, MediaService mediaService) {
    instance.mediaService = mediaService;
  }

  public static void injectPlayConfigDao(TextPlayRepository instance, PlayConfigDao playConfigDao) {
    instance.playConfigDao = playConfigDao;
  }

  public static void injectTts(TextPlayRepository instance, TextToSpeech1 tts) {
    instance.tts = tts;
  }
}
