/*
 * Builds ImportFromPcViewModel from two stored providers, one for ImportFromPcRepository and one
 * for SavedStateHandle. get asks each provider once and hands both values to newInstance in the
 * constructor's argument order.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.ImportFromPcRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportFromPcViewModel_Factory implements Factory<ImportFromPcViewModel> {
  private final Provider<ImportFromPcRepository> repositoryProvider;

  /**
   * Held apart from the repository provider. Each get reads it again, so every view model receives
   * whatever handle the provider gives at that moment.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public ImportFromPcViewModel_Factory(Provider<ImportFromPcRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ImportFromPcViewModel get() {
    // Java evaluates arguments from left to right, so the repository provider runs before the
    // SavedStateHandle provider.
    return newInstance(repositoryProvider.get(), extrasProvider.get());
  }

  public static ImportFromPcViewModel_Factory create(
      Provider<ImportFromPcRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    return new ImportFromPcViewModel_Factory(repositoryProvider, extrasProvider);
  }

  /**
   * Callers that already hold both values can use this to skip the providers. The argument order
   * must match the constructor, repository first.
   */
  public static ImportFromPcViewModel newInstance(ImportFromPcRepository repository,
      SavedStateHandle extras) {
    return new ImportFromPcViewModel(repository, extras);
  }
}
