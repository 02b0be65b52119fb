/*
 * Dagger factory for MainRepository: it constructs the object with no arguments, then sets its
 * loginService and userService fields through MainRepository_MembersInjector. Each provider is
 * read once per get call.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.LoginService;
import com.dalrator.listeningplayer.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MainRepository_Factory implements Factory<MainRepository> {
  private final Provider<LoginService> loginServiceProvider;

  private final Provider<UserService> userServiceProvider;

  public MainRepository_Factory(Provider<LoginService> loginServiceProvider,
      Provider<UserService> userServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
    this.userServiceProvider = userServiceProvider;
  }

  /**
   * The login service is set before the user service, and neither is available while the
   * constructor runs.
   */
  @Override
  public MainRepository get() {
    MainRepository instance = newInstance();
    MainRepository_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    MainRepository_MembersInjector.injectUserService(instance, userServiceProvider.get());
    return instance;
  }

  public static MainRepository_Factory create(Provider<LoginService> loginServiceProvider,
      Provider<UserService> userServiceProvider) {
    return new MainRepository_Factory(loginServiceProvider, userServiceProvider);
  }

  /**
   * Returns a repository with both service fields still unset.
   */
  public static MainRepository newInstance() {
    return new MainRepository();
  }
}
