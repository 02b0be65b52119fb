/*
 * Supplies EditUserInfoViewModel to Dagger by joining a stored Provider of EditUserInfoRepository
 * to the view model's constructor. get pulls one repository and passes it to newInstance, which
 * calls the constructor directly.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.repository.EditUserInfoRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoViewModel_Factory implements Factory<EditUserInfoViewModel> {
  private final Provider<EditUserInfoRepository> repositoryProvider;

  public EditUserInfoViewModel_Factory(Provider<EditUserInfoRepository> repositoryProvider) {
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public EditUserInfoViewModel get() {
    return newInstance(repositoryProvider.get());
  }

  public static EditUserInfoViewModel_Factory create(
      Provider<EditUserInfoRepository> repositoryProvider) {
    // create only wraps the provider and does not call it. The repository is first requested when
    // get runs.
    return new EditUserInfoViewModel_Factory(repositoryProvider);
  }

  public static EditUserInfoViewModel newInstance(EditUserInfoRepository repository) {
    return new EditUserInfoViewModel(repository);
  }
}
