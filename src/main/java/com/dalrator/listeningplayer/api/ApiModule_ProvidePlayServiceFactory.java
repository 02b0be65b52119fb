/*
 * Supplies a MediaService to the dependency graph through the ApiModule method named
 * providePlayService. get pulls a Retrofit from its provider each time and delegates to the static
 * providePlayService, which also serves callers that already hold a module and a Retrofit.
 */
package com.dalrator.listeningplayer.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvidePlayServiceFactory implements Factory<MediaService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  public ApiModule_ProvidePlayServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public MediaService get() {
    // A fresh provider lookup happens on each call; any reuse of the Retrofit comes from the
    // provider's own scoping.
    return providePlayService(module, retrofitProvider.get());
  }

  public static ApiModule_ProvidePlayServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvidePlayServiceFactory(module, retrofitProvider);
  }

  public static MediaService providePlayService(ApiModule instance, Retrofit retrofit) {
    // A null from the module turns into a NullPointerException here instead of reaching injected
    // code.
    return Preconditions.checkNotNullFromProvides(instance.providePlayService(retrofit));
  }
}
