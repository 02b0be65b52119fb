package com.dalrator.listeningplayer.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ImportFromFromWifiRepository with the no-arg constructor and then injects
 * mediaRepository into the field.
 */
public final class ImportFromFromWifiRepository_Factory implements Factory<ImportFromFromWifiRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ImportFromFromWifiRepository_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public ImportFromFromWifiRepository get() {
    // mediaRepository is unset until the next line, so the constructor must not depend on it.
    ImportFromFromWifiRepository instance = newInstance();
    ImportFromFromWifiRepository_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
    return instance;
  }

  public static ImportFromFromWifiRepository_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ImportFromFromWifiRepository_Factory(mediaRepositoryProvider);
  }

  /**
   * Returns an instance whose mediaRepository is still unset.
   */
  public static ImportFromFromWifiRepository newInstance() {
    return new ImportFromFromWifiRepository();
  }
}
