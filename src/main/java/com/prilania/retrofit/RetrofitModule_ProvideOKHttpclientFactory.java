/*
 * Supplies an OkHttpClient through one shared factory. create always returns the same holder
 * instance. Both get and the static provideOKHttpclient delegate to RetrofitModule.INSTANCE and
 * reject a null result.
 */
package com.prilania.retrofit;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import okhttp3.OkHttpClient;

public final class RetrofitModule_ProvideOKHttpclientFactory implements Factory<OkHttpClient> {
  @Override
  public OkHttpClient get() {
    return provideOKHttpclient();
  }

  public static RetrofitModule_ProvideOKHttpclientFactory create() {
    return InstanceHolder.INSTANCE;
  }

  public static OkHttpClient provideOKHttpclient() {
    // Throws if the module's method returns null, so callers never receive a null client.
    return Preconditions.checkNotNullFromProvides(RetrofitModule.INSTANCE.provideOKHttpclient());
  }

  /**
   * The shared factory is built when create first reads this holder, because of how Java
   * initializes classes.
   */
  private static final class InstanceHolder {
    private static final RetrofitModule_ProvideOKHttpclientFactory INSTANCE = new RetrofitModule_ProvideOKHttpclientFactory();
  }
}
