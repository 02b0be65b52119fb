/*
 * Creates a TextPlayRepository with its no-argument constructor, then fills its MediaService,
 * PlayConfigDao and TextToSpeech1 fields. It does this through the static setters of
 * TextPlayRepository_MembersInjector, so both classes write the fields the same way. Every get()
 * asks all three providers again and returns a new repository.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.MediaService;
import com.dalrator.listeningplayer.model.TextToSpeech1;
import com.dalrator.listeningplayer.room.table.PlayConfigDao;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextPlayRepository_Factory implements Factory<TextPlayRepository> {
  private final Provider<MediaService> mediaServiceProvider;

  private final Provider<PlayConfigDao> playConfigDaoProvider;

  private final Provider<TextToSpeech1> ttsProvider;

  public TextPlayRepository_Factory(Provider<MediaService> mediaServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider, Provider<TextToSpeech1> ttsProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.playConfigDaoProvider = playConfigDaoProvider;
    this.ttsProvider = ttsProvider;
  }

  @Override
  public TextPlayRepository get() {
    // The fields are assigned only after the constructor returns, so any code in the constructor
    // runs before they hold these values.
    TextPlayRepository instance = newInstance();
    TextPlayRepository_MembersInjector.injectMediaService(instance, mediaServiceProvider.get());
    TextPlayRepository_MembersInjector.injectPlayConfigDao(instance, playConfigDaoProvider.get());
    // If a provider throws, the exception leaves get() and the partly filled instance is never
    // returned.
    TextPlayRepository_MembersInjector.injectTts(instance, ttsProvider.get());
    return instance;
  }

  public static TextPlayRepository_Factory create(Provider<MediaService> mediaServiceProvider,
      Provider<PlayConfigDao> playConfigDaoProvider, Provider<TextToSpeech1> ttsProvider) {
    return new TextPlayRepository_Factory(mediaServiceProvider, playConfigDaoProvider, ttsProvider);
  }

  /**
   * This call assigns none of the three fields, so a caller using it directly must inject them
   * itself.
   */
  public static TextPlayRepository newInstance() {
    return new TextPlayRepository();
  }
}
