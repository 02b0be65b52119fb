/*
 * Fills the retrofitDownloader, userService and loginService fields of a MineRepository that has
 * already been constructed. injectMembers resolves each of the three providers held here and hands
 * the values to the static setters. MineRepository_Factory also calls those setters directly, with
 * values from its own providers.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.LoginService;
import com.dalrator.listeningplayer.api.UserService;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class MineRepository_MembersInjector implements MembersInjector<MineRepository> {
  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;

  private final Provider<UserService> userServiceProvider;

  private final Provider<LoginService> loginServiceProvider;


  public MineRepository_MembersInjector(Provider<RetrofitDownloader> retrofitDownloaderProvider,
          Provider<UserService> userServiceProvider, Provider<LoginService> loginServiceProvider) {
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.userServiceProvider = userServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<MineRepository> create(
      Provider<RetrofitDownloader> retrofitDownloaderProvider,
      Provider<UserService> userServiceProvider, Provider<LoginService> loginServiceProvider) {
    return new MineRepository_MembersInjector(retrofitDownloaderProvider, userServiceProvider, loginServiceProvider);
  }

  @Override
  public void injectMembers(MineRepository instance) {
    // The order is fixed: downloader, then user service, then login service. An exception from a
    // later provider leaves the earlier fields already set.
    injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    injectUserService(instance, userServiceProvider.get());
    injectLoginService(instance, loginServiceProvider.get());
  }

  public static void injectRetrofitDownloader(MineRepository instance,
      RetrofitDownloader retrofitDownloader) {
    instance.retrofitDownloader = retrofitDownloader;
  }

  /**
   * A plain field write with no null check, and the field must be reachable from this package.
   */
  public static void injectUserService(MineRepository instance, UserService userService) {
    instance.userService = userService;
  }

  /**
   * The same rule holds for loginService: MineRepository must declare it non-private and in this
   * package.
   */
  public static void injectLoginService(MineRepository instance, LoginService loginService) {
    instance.loginService = loginService;
  }
}
