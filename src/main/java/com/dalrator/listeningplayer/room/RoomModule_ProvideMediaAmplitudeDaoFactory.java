/*
 * Wraps RoomModule's provideMediaAmplitudeDao so it can be injected. Every get() calls the module
 * method again, so this factory keeps no DAO of its own.
 */
package com.dalrator.listeningplayer.room;

import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class RoomModule_ProvideMediaAmplitudeDaoFactory implements Factory<MediaAmplitudeDao> {
  private final RoomModule module;

  public RoomModule_ProvideMediaAmplitudeDaoFactory(RoomModule module) {
    this.module = module;
  }

  @Override
  public MediaAmplitudeDao get() {
    return provideMediaAmplitudeDao(module);
  }

  public static RoomModule_ProvideMediaAmplitudeDaoFactory create(RoomModule module) {
    return new RoomModule_ProvideMediaAmplitudeDaoFactory(module);
  }

  /**
   * A null from the module becomes a NullPointerException here, so consumers never receive a null
   * MediaAmplitudeDao.
   */
  public static MediaAmplitudeDao provideMediaAmplitudeDao(RoomModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideMediaAmplitudeDao());
  }
}
