/*
 * Interface with one method that injects dependencies into a RecordAudioDialog.
 */
package com.dalrator.listeningplayer.view;

public interface RecordAudioDialog_GeneratedInjector {
  void injectRecordAudioDialog(RecordAudioDialog recordAudioDialog);
}
