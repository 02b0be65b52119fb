/*
 * Interface with one method that injects dependencies into a TextPlayActivity.
 */
package com.dalrator.listeningplayer.view;

public interface TextPlayActivity_GeneratedInjector {
  void injectTextPlayActivity(TextPlayActivity textPlayActivity);
}
