package com.prilania.retrofit.download;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Wraps one DownloadModule instance; each get() calls its provideDownloadService again, and a null
 * result throws through checkNotNullFromProvides instead of being injected.
 */
public final class DownloadModule_ProvideDownloadServiceFactory implements Factory<DownloadService> {
  private final DownloadModule module;

  public DownloadModule_ProvideDownloadServiceFactory(DownloadModule module) {
    this.module = module;
  }

  @Override
  public DownloadService get() {
    return provideDownloadService(module);
  }

  public static DownloadModule_ProvideDownloadServiceFactory create(DownloadModule module) {
    return new DownloadModule_ProvideDownloadServiceFactory(module);
  }

  /**
   * Static, so a caller holding a module can provide without making a factory.
   */
  public static DownloadService provideDownloadService(DownloadModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideDownloadService());
  }
}
