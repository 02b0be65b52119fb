/*
 * Produces a MineRepository that holds a RetrofitDownloader, a UserService and a LoginService.
 * get() constructs it with no arguments and then sets the three fields through
 * MineRepository_MembersInjector in the order downloader, user service, login service, calling
 * each provider once.
 */
package com.dalrator.listeningplayer.repository;

import com.prilania.retrofit.download.RetrofitDownloader;
import com.dalrator.listeningplayer.api.LoginService;
import com.dalrator.listeningplayer.api.UserService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class MineRepository_Factory implements Factory<MineRepository> {
  private final Provider<RetrofitDownloader> retrofitDownloaderProvider;
  private final Provider<UserService> userServiceProvider;
  private final Provider<LoginService> loginServiceProvider;

  /**
   * The providers are only stored here, and none of them is invoked until get() runs.
   */
  public MineRepository_Factory(Provider<RetrofitDownloader> retrofitDownloaderProvider,Provider<UserService> userServiceProvider,Provider<LoginService> loginServiceProvider) {
    this.retrofitDownloaderProvider = retrofitDownloaderProvider;
    this.userServiceProvider = userServiceProvider;
    this.loginServiceProvider = loginServiceProvider;
  }

  @Override
  public MineRepository get() {
    // The constructor runs before any of the three fields is assigned, so it cannot rely on them.
    MineRepository instance = newInstance();
    MineRepository_MembersInjector.injectRetrofitDownloader(instance, retrofitDownloaderProvider.get());
    MineRepository_MembersInjector.injectUserService(instance, userServiceProvider.get());
    MineRepository_MembersInjector.injectLoginService(instance, loginServiceProvider.get());
    return instance;
  }

  /**
   * Each get() on the returned factory yields a new MineRepository rather than a cached one.
   */
  public static MineRepository_Factory create(Provider<RetrofitDownloader> retrofitDownloaderProvider,Provider<UserService> userServiceProvider,Provider<LoginService> loginServiceProvider) {
    return new MineRepository_Factory(retrofitDownloaderProvider,userServiceProvider,loginServiceProvider);
  }

  public static MineRepository newInstance() {
    return new MineRepository();
  }
}
