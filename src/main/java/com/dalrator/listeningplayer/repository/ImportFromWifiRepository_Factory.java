/*
 * Supplies ImportFromWifiRepository instances to the dependency graph: get builds a fresh object
 * and then fills its MediaRepository field. Each call therefore returns a separate instance, and
 * any sharing has to come from whatever wraps this factory.
 */
package com.dalrator.listeningplayer.repository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Creates ImportFromWifiRepository with the no-arg constructor and then injects
 * mediaRepository into the field.
 */
public final class ImportFromWifiRepository_Factory implements Factory<ImportFromWifiRepository> {
  private final Provider<MediaRepository> mediaRepositoryProvider;

  public ImportFromWifiRepository_Factory(Provider<MediaRepository> mediaRepositoryProvider) {
    this.mediaRepositoryProvider = mediaRepositoryProvider;
  }

  @Override
  public ImportFromWifiRepository get() {
    ImportFromWifiRepository instance = newInstance();
    // Injection follows construction, so the constructor itself cannot use mediaRepository; the
    // provider is asked again on every get.
    ImportFromWifiRepository_MembersInjector.injectMediaRepository(instance, mediaRepositoryProvider.get());
    return instance;
  }

  public static ImportFromWifiRepository_Factory create(
      Provider<MediaRepository> mediaRepositoryProvider) {
    return new ImportFromWifiRepository_Factory(mediaRepositoryProvider);
  }

  public static ImportFromWifiRepository newInstance() {
    return new ImportFromWifiRepository();
  }
}
