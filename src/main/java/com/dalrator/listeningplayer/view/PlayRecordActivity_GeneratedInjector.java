/*
 * Interface with one method that injects dependencies into a PlayRecordActivity.
 */
package com.dalrator.listeningplayer.view;

public interface PlayRecordActivity_GeneratedInjector {
  void injectPlayRecordActivity(PlayRecordActivity playRecordActivity);
}
