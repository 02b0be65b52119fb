/*
 * Builds PlayRepository objects by passing a MediaService into the constructor. Each get() asks
 * the stored provider for a service again and returns a new repository built around it.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.MediaService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayRepository_Factory implements Factory<PlayRepository> {
  private final Provider<MediaService> playServiceProvider;

  public PlayRepository_Factory(Provider<MediaService> playServiceProvider) {
    this.playServiceProvider = playServiceProvider;
  }

  @Override
  public PlayRepository get() {
    // Whether repositories share one MediaService depends on how the provider is scoped, not on
    // this class.
    return newInstance(playServiceProvider.get());
  }

  public static PlayRepository_Factory create(Provider<MediaService> playServiceProvider) {
    return new PlayRepository_Factory(playServiceProvider);
  }

  public static PlayRepository newInstance(MediaService playService) {
    return new PlayRepository(playService);
  }
}
