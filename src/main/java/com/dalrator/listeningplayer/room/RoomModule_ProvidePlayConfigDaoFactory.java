/*
 * Provides PlayConfigDao by delegating each get() to the stored RoomModule.
 * TextPlayRepository_Factory receives PlayConfigDao through a provider, which may be this factory.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.PlayConfigDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidePlayConfigDaoFactory implements Factory<PlayConfigDao> {
  private final RoomModule module;

  public RoomModule_ProvidePlayConfigDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public PlayConfigDao get() {
    return providePlayConfigDao(module);
  }

  public static RoomModule_ProvidePlayConfigDaoFactory create(RoomModule module) {
    return new RoomModule_ProvidePlayConfigDaoFactory(module);
  }

  public static PlayConfigDao providePlayConfigDao(RoomModule instance) {
    // A null returned by the module throws NullPointerException instead of reaching any consumer.
    return Preconditions.checkNotNullFromProvides(instance.providePlayConfigDao());
  }
}
