/*
 * Dagger factory that builds TextToSpeech1 with its no-argument constructor, then fills its
 * mediaService and retrofitDownloader fields through the static setters of
 * TextToSpeech1_MembersInjector. It takes one value from each held Provider per get call.
 */
package com.dalrator.listeningplayer.model;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TextToSpeech1_Factory implements Factory<TextToSpeech1> {
  private final Provider<MediaService> mediaServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public TextToSpeech1_Factory(Provider<MediaService> mediaServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  /**
   * Each call makes a new TextToSpeech1 and asks both providers again. Whether the injected
   * objects are shared depends on how those providers are scoped.
   */
  @Override
  public TextToSpeech1 get() {
    TextToSpeech1 instance = newInstance();
    TextToSpeech1_MembersInjector.injectMediaService(instance, mediaServiceProvider.get());
    TextToSpeech1_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    return instance;
  }

  public static TextToSpeech1_Factory create(Provider<MediaService> mediaServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new TextToSpeech1_Factory(mediaServiceProvider, retrofitDownloaderProvider);
  }

  /**
   * The returned object has neither field set, so both must be injected before it is used.
   */
  public static TextToSpeech1 newInstance() {
    return new TextToSpeech1();
  }
}
