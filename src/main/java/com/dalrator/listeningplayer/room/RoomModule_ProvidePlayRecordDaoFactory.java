/*
 * Makes RoomModule's PlayRecordDao method available as a provider. Each get() calls the stored
 * module again, and a null result is turned into an exception.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.PlayRecordDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvidePlayRecordDaoFactory implements Factory<PlayRecordDao> {
  private final RoomModule module;

  public RoomModule_ProvidePlayRecordDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public PlayRecordDao get() {
    return providePlayRecordDao(module);
  }

  public static RoomModule_ProvidePlayRecordDaoFactory create(RoomModule module) {
    return new RoomModule_ProvidePlayRecordDaoFactory(module);
  }

  public static PlayRecordDao providePlayRecordDao(RoomModule instance) {
    // checkNotNullFromProvides passes a non-null DAO through unchanged and throws
    // NullPointerException on null.
    return Preconditions.checkNotNullFromProvides(instance.providePlayRecordDao());
  }
}
