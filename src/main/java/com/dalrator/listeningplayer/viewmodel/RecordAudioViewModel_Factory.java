/*
 * Creates RecordAudioViewModel objects: get asks the stored provider for an AudioRecorder, and
 * newInstance passes it to the view model's constructor.
 */
package com.dalrator.listeningplayer.viewmodel;

import com.dalrator.listeningplayer.model.AudioRecorder;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * 录音界面view model 实例
 */
public final class RecordAudioViewModel_Factory implements Factory<RecordAudioViewModel> {
  private final Provider<AudioRecorder> audioRecordProvider;

  public RecordAudioViewModel_Factory(Provider<AudioRecorder> audioRecordProvider) {
    this.audioRecordProvider = audioRecordProvider;
  }

  @Override
  public RecordAudioViewModel get() {
    // Each call produces a new view model; whether the recorder is shared depends on how the
    // provider is bound.
    return newInstance(audioRecordProvider.get());
  }

  public static RecordAudioViewModel_Factory create(Provider<AudioRecorder> audioRecordProvider) {
    return new RecordAudioViewModel_Factory(audioRecordProvider);
  }

  public static RecordAudioViewModel newInstance(AudioRecorder audioRecord) {
    return new RecordAudioViewModel(audioRecord);
  }
}
