/*
 * Turns RoomModule's MediaItemDao method into a provider. The module is stored at construction and
 * called on each get().
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.MediaItemDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideMediaItemDaoFactory implements Factory<MediaItemDao> {
  private final RoomModule module;

  public RoomModule_ProvideMediaItemDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MediaItemDao get() {
    return provideMediaItemDao(module);
  }

  public static RoomModule_ProvideMediaItemDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideMediaItemDaoFactory(module);
  }

  public static MediaItemDao provideMediaItemDao(RoomModule instance) {
    // The result is checked for null, and a null makes this call throw instead of returning.
    return Preconditions.checkNotNullFromProvides(instance.provideMediaItemDao());
  }
}
