package com.prilania.retrofit.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one DownloadModule instance; each get() calls its provideLoginService again, and a null
 * result throws through checkNotNullFromProvides instead of being injected.
 */
public final class DownloadModule_ProvideLoginServiceFactory implements Factory<DownloadService> {
  private final DownloadModule module;

  public DownloadModule_ProvideLoginServiceFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public DownloadService get() {
    return provideLoginService(module);
  }

  public static DownloadModule_ProvideLoginServiceFactory create(DownloadModule module) {
    return new DownloadModule_ProvideLoginServiceFactory(module);
  }

  public static DownloadService provideLoginService(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLoginService());
  }
}
