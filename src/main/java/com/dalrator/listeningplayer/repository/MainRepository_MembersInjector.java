/*
 * Assigns loginService and userService on an existing MainRepository. The values come either from
 * the two Providers of an instance built with create, or from arguments handed to the static
 * setters.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.LoginService;
import com.dalrator.listeningplayer.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MainRepository_MembersInjector implements MembersInjector<MainRepository> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MainRepository_MembersInjector(Provider<LoginService> loginServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  public static MembersInjector<MainRepository> create(
      Provider<LoginService> loginServiceProvider, Provider<UserService> userServiceProvider) {
    return new MainRepository_MembersInjector(loginServiceProvider, userServiceProvider);
  }

  /**
   * Reads both providers on each call, so a later call overwrites the fields with the providers'
   * current values.
   */
  @Override
  public void injectMembers(MainRepository instance) {
    injectLoginService(instance, loginServiceProvider.get());
    injectUserService(instance, userServiceProvider.get());
  }

  /**
   * A direct field write with no null check; the field must stay reachable from this package.
   */
  public static void injectLoginService(MainRepository instance, LoginService loginService) {
    instance.loginService = loginService;
  }

  public static void injectUserService(MainRepository instance, UserService userService) {
    instance.userService = userService;
  }
}
