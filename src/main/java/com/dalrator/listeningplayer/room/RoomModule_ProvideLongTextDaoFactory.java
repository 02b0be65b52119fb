/*
 * Exposes RoomModule's LongTextDao method as a provider. Each get() calls that method on the
 * stored module, and a null result raises an exception instead of being passed on.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.LongTextDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideLongTextDaoFactory implements Factory<LongTextDao> {
  private final RoomModule module;

  public RoomModule_ProvideLongTextDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public LongTextDao get() {
    return provideLongTextDao(module);
  }

  public static RoomModule_ProvideLongTextDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideLongTextDaoFactory(module);
  }

  /**
   * checkNotNullFromProvides throws NullPointerException when the module returns null.
   */
  public static LongTextDao provideLongTextDao(RoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideLongTextDao());
  }
}
