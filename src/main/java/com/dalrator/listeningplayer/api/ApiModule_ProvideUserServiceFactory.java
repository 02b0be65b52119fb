package com.dalrator.listeningplayer.api;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import retrofit2.Retrofit;

/**
 * Factory that builds a UserService from an ApiModule and a Retrofit provider.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class ApiModule_ProvideUserServiceFactory implements Factory<UserService> {
  private final ApiModule module;

  private final Provider<Retrofit> retrofitProvider;

  // Holds the provider rather than a Retrofit, so each get() resolves Retrofit when it is called.
  public ApiModule_ProvideUserServiceFactory(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    this.module = module;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public UserService get() {
    // A Retrofit instance is requested from the provider on every call, and a new UserService is
    // built each time unless the provider or an outer scope caches it.
    return provideUserService(module, retrofitProvider.get());
  }

  // Wraps the module and provider as given; neither is checked for null here.
  public static ApiModule_ProvideUserServiceFactory create(ApiModule module,
      Provider<Retrofit> retrofitProvider) {
    return new ApiModule_ProvideUserServiceFactory(module, retrofitProvider);
  }

  public static UserService provideUserService(ApiModule instance, Retrofit retrofit) {
    // Fails with a NullPointerException if the module method returns null, so a misconfigured
    // binding surfaces here instead of at first use.
    return Preconditions.checkNotNullFromProvides(instance.provideUserService(retrofit));
  }
}
