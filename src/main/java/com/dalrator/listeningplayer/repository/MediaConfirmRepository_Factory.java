/*
 * Builds a MediaConfirmRepository for Dagger: get() calls the no-argument constructor, then sets
 * its mediaRepository field through the members injector. Each call therefore returns a new
 * instance that already holds a MediaRepository taken from the stored provider.
 */
package com.dalrator.listeningplayer.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MediaConfirmRepository_Factory implements Factory<MediaConfirmRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaConfirmRepository_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public MediaConfirmRepository get() {
    MediaConfirmRepository instance = newInstance();
    // The field is set only after construction, so the repository's constructor runs while
    // mediaRepository is still unassigned.
    MediaConfirmRepository_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
    return instance;
  }

  public static MediaConfirmRepository_Factory create(Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaConfirmRepository_Factory(mediaRepositoryProvider);
  }

  public static MediaConfirmRepository newInstance() {
    return new MediaConfirmRepository();
  }
}
