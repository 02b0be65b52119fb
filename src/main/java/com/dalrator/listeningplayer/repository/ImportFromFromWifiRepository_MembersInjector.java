package com.dalrator.listeningplayer.repository;

import dagger.MembersInjector;

import javax.inject.Provider;

/**
 * Injects mediaRepository into an existing ImportFromFromWifiRepository. The field must remain
 * visible from this package.
 */
public final class ImportFromFromWifiRepository_MembersInjector implements MembersInjector<ImportFromFromWifiRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ImportFromFromWifiRepository_MembersInjector(
      Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  public static MembersInjector<ImportFromFromWifiRepository> create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ImportFromFromWifiRepository_MembersInjector(mediaRepositoryProvider);
  }

  @Override
  public void injectMembers(ImportFromFromWifiRepository instance) {
    // One provider lookup per call, so which MediaRepository instance is assigned depends on how
    // the binding is scoped.
    injectMediaRepository(instance, mediaRepositoryProvider.get());
  }

  public static void injectMediaRepository(ImportFromFromWifiRepository instance,
      MediaRepository mediaRepository) {
    instance.mediaRepository = mediaRepository;
  }
}
