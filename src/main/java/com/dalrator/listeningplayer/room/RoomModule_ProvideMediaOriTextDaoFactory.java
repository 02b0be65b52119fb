/*
 * Hands out MediaOriTextDao from RoomModule. The stored module is called on every get(), and the
 * static helper lets callers without a factory instance reach the same checked path.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.MediaOriTextDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideMediaOriTextDaoFactory implements Factory<MediaOriTextDao> {
  private final RoomModule module;

  public RoomModule_ProvideMediaOriTextDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MediaOriTextDao get() {
    return provideMediaOriTextDao(module);
  }

  public static RoomModule_ProvideMediaOriTextDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideMediaOriTextDaoFactory(module);
  }

  public static MediaOriTextDao provideMediaOriTextDao(RoomModule instance) {
    // If the module returns null, the call fails with NullPointerException instead of returning
    // null.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaOriTextDao());
  }
}
