/*
 * Builds GuideViewModel for Dagger from a stored Provider of StartRepository. get asks the
 * provider once and passes the repository to newInstance, which is also usable directly with a
 * repository already in hand.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.StartRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class GuideViewModel_Factory implements Factory<GuideViewModel> {
  private final Provider<StartRepository> startRepositoryProvider;

  public GuideViewModel_Factory(Provider<StartRepository> startRepositoryProvider) {
    this.startRepositoryProvider = startRepositoryProvider;
  }

  @Override
  public GuideViewModel get() {
    // The factory keeps only the provider, so each get builds a separate GuideViewModel. Whether
    // the StartRepository is shared depends on the provider's binding.
    return newInstance(startRepositoryProvider.get());
  }

  public static GuideViewModel_Factory create(
      Provider<StartRepository> startRepositoryProvider) {
    return new GuideViewModel_Factory(startRepositoryProvider);
  }

  public static GuideViewModel newInstance(StartRepository startRepository) {
    return new GuideViewModel(startRepository);
  }
}
