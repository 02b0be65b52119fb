/*
 * Sets the mediaRepository field of a MediaConfirmRepository that has already been built.
 * injectMembers pulls a value from the stored provider, while the static injectMediaRepository is
 * the same assignment that MediaConfirmRepository_Factory calls directly with its own provider's
 * value.
 */
package com.dalrator.listeningplayer.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MediaConfirmRepository_MembersInjector implements MembersInjector<MediaConfirmRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public MediaConfirmRepository_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<MediaConfirmRepository> create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new MediaConfirmRepository_MembersInjector(mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(MediaConfirmRepository instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectMediaRepository(MediaConfirmRepository instance,
      MediaRepository mediaRepository) {
    // A direct field write, so the field must be reachable from this package; a null argument is
    // stored as is.
    instance.mediaRepository = mediaRepository;
  }
}
