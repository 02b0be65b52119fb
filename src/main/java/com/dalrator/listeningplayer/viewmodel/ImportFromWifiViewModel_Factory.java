/*
 * Creates ImportFromWifiViewModel objects for Dagger. The factory stores a repository provider and
 * a SavedStateHandle provider. create wraps them without calling either, and newInstance takes
 * ready values for direct construction.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.ImportFromWifiRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Builds ImportFromWifiViewModel from a provider of ImportFromWifiRepository and one of
 * SavedStateHandle, both asked on every get.
 */
public final class ImportFromWifiViewModel_Factory implements Factory<ImportFromWifiViewModel> {
  private final Provider<ImportFromWifiRepository> repositoryProvider;

  /**
   * This provider is not cached. If it hands out a different SavedStateHandle later, the next get
   * uses that one.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public ImportFromWifiViewModel_Factory(
      Provider<ImportFromWifiRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ImportFromWifiViewModel get() {
    // Each call builds a new view model. The repository provider runs before the handle provider
    // because Java evaluates arguments from left to right.
    return newInstance(repositoryProvider.get(), extrasProvider.get());
  }

  public static ImportFromWifiViewModel_Factory create(
      Provider<ImportFromWifiRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    return new ImportFromWifiViewModel_Factory(repositoryProvider, extrasProvider);
  }

  public static ImportFromWifiViewModel newInstance(ImportFromWifiRepository repository,
      SavedStateHandle extras) {
    // The argument order matches the constructor: repository first, then the SavedStateHandle.
    return new ImportFromWifiViewModel(repository, extras);
  }
}
