/*
 * Sets the mediaService and retrofitDownloader fields of an existing TextToSpeech1 by writing them
 * directly. The values come either from the two Providers held by an instance made with create, or
 * from arguments passed to the static setters, which is how the factory uses this class.
 */
package com.dalrator.listeningplayer.model;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.MediaService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TextToSpeech1_MembersInjector implements MembersInjector<TextToSpeech1> {
  private final Provider<MediaService> mediaServiceProvider;

  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  public TextToSpeech1_MembersInjector(Provider<MediaService> mediaServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    this.mediaServiceProvider = mediaServiceProvider;
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
  }

  public static MembersInjector<TextToSpeech1> create(
      Provider<MediaService> mediaServiceProvider,
      Provider<RetrofitDownloader> retrofitDownloaderProvider) {
    return new TextToSpeech1_MembersInjector(mediaServiceProvider, retrofitDownloaderProvider);
  }

  /**
   * Reads each provider once and assigns mediaService before retrofitDownloader. Calling it again
   * replaces both fields with whatever the providers return at that time.
   */
  @Override
  public void injectMembers(TextToSpeech1 instance) {
    injectMediaService(instance, mediaServiceProvider.get());
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
  }

  /**
   * A plain field assignment with no check, so a null argument is stored as is. The field must
   * stay reachable from this package.
   */
  public static void injectMediaService(TextToSpeech1 instance, MediaService mediaService) {
    instance.mediaService = mediaService;
  }

  public static void injectRetrofitDownloader(TextToSpeech1 instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }
}
