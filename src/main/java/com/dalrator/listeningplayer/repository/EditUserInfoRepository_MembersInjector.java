/*
 * Fills the userService field of an already built EditUserInfoRepository from a Provider. The
 * static setter lets the factory do the same without an injector instance.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class EditUserInfoRepository_MembersInjector implements MembersInjector<EditUserInfoRepository> {
  private final Provider<UserService> userServiceProvider;

  public EditUserInfoRepository_MembersInjector(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<EditUserInfoRepository> create(
      Provider<UserService> userServiceProvider) {
    return new EditUserInfoRepository_MembersInjector(userServiceProvider);
  }

  @Override
  public void injectMembers(EditUserInfoRepository instance) {
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * Writes directly to a field that must stay visible from this package, with no null check.
   */
  public static void injectUserService(EditUserInfoRepository instance, UserService userService) {
    instance.userService = userService;
  }
}
