/*
 * Dagger factory that builds LoginRepository purely through its constructor, passing in the
 * LoginService from the held provider. No field injection step follows.
 */
package com.dalrator.listeningplayer.repository;

import com.dalrator.listeningplayer.api.LoginService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class LoginRepository_Factory implements Factory<LoginRepository> {
  private final Provider<LoginService> loginServiceProvider;

  public LoginRepository_Factory(Provider<LoginService> loginServiceProvider) {
    this.loginServiceProvider = loginServiceProvider;
  }

  /**
   * Returns a new repository on each call, fully set up once the constructor returns.
   */
  @Override
  public LoginRepository get() {
    return newInstance(loginServiceProvider.get());
  }

  public static LoginRepository_Factory create(Provider<LoginService> loginServiceProvider) {
    return new LoginRepository_Factory(loginServiceProvider);
  }

  public static LoginRepository newInstance(LoginService loginService) {
    return new LoginRepository(loginService);
  }
}
