/*
 * Provides MediaLrcDao by calling the stored RoomModule on each get(). Whether the DAO is shared
 * is decided by the module, not here.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.MediaLrcDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideMediaLrcDaoFactory implements Factory<MediaLrcDao> {
  private final RoomModule module;

  public RoomModule_ProvideMediaLrcDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MediaLrcDao get() {
    return provideMediaLrcDao(module);
  }

  public static RoomModule_ProvideMediaLrcDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideMediaLrcDaoFactory(module);
  }

  public static MediaLrcDao provideMediaLrcDao(RoomModule instance) {
    // Throws NullPointerException if provideMediaLrcDao returns null, so the failure appears at
    // injection time.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaLrcDao());
  }
}
