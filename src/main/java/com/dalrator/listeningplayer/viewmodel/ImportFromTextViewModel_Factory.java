/*
 * Builds ImportFromTextViewModel from a Provider of ImportFromTextRepository and a Provider of
 * SavedStateHandle. Both are stored at construction. get reads each once and forwards the values
 * to newInstance, which calls the constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import androidx.lifecycle.SavedStateHandle;

import com.dalrator.listeningplayer.repository.ImportFromTextRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ImportFromTextViewModel_Factory implements Factory<ImportFromTextViewModel> {
  private final Provider<ImportFromTextRepository> repositoryProvider;

  /**
   * The SavedStateHandle comes from its own provider, separate from the repository. The factory
   * does not cache either value.
   */
  private final Provider<SavedStateHandle> extrasProvider;

  public ImportFromTextViewModel_Factory(Provider<ImportFromTextRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    this.repositoryProvider = repositoryProvider;
    this.extrasProvider = extrasProvider;
  }

  @Override
  public ImportFromTextViewModel get() {
    // The repository is fetched first and the handle second, following Java's left-to-right
    // argument evaluation. If the first provider throws, the second is never called.
    return newInstance(repositoryProvider.get(), extrasProvider.get());
  }

  public static ImportFromTextViewModel_Factory create(
      Provider<ImportFromTextRepository> repositoryProvider,
      Provider<SavedStateHandle> extrasProvider) {
    // create only stores the two providers. Neither is invoked until get.
    return new ImportFromTextViewModel_Factory(repositoryProvider, extrasProvider);
  }

  public static ImportFromTextViewModel newInstance(ImportFromTextRepository repository,
      SavedStateHandle extras) {
    return new ImportFromTextViewModel(repository, extras);
  }
}
