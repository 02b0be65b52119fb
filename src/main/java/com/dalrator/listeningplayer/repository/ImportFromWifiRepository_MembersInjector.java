/*
 * Supplies ImportFromWifiRepository with its MediaRepository after construction. The value comes
 * either from one held Provider, read each time injectMembers runs, or from the static setter when
 * the caller already has it.
 */
package com.dalrator.listeningplayer.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mediaRepository into an existing ImportFromWifiRepository. The field must remain
 * visible from this package.
 */
public final class ImportFromWifiRepository_MembersInjector implements MembersInjector<ImportFromWifiRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ImportFromWifiRepository_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<ImportFromWifiRepository> create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ImportFromWifiRepository_MembersInjector(mediaRepositoryProvider);
  }

  /**
   * Each call reads the provider anew, so repeated injection can replace the repository with a
   * different instance if the provider is unscoped.
   */
  @Override
  public void injectMembers(ImportFromWifiRepository instance) {
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectMediaRepository(ImportFromWifiRepository instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
