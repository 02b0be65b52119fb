/*
 * Dagger factory for EditUserInfoRepository: it creates the object with the no-argument
 * constructor, then sets its userService field through EditUserInfoRepository_MembersInjector.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class EditUserInfoRepository_Factory implements Factory<EditUserInfoRepository> {
  private final Provider<UserService> userServiceProvider;

  public EditUserInfoRepository_Factory(Provider<UserService> userServiceProvider) {
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * Makes a fresh repository on each call. The userService field is unset until the injector line
   * runs, so the constructor cannot use it.
   */
  @Override
  public EditUserInfoRepository get() {
    EditUserInfoRepository instance = newInstance();
    EditUserInfoRepository_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static EditUserInfoRepository_Factory create(Provider<UserService> userServiceProvider) {
    return new EditUserInfoRepository_Factory(userServiceProvider);
  }

  public static EditUserInfoRepository newInstance() {
    return new EditUserInfoRepository();
  }
}
