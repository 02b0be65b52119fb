/*
 * Interface with one method that injects dependencies into a PlayActivity.
 */
package com.dalrator.listeningplayer.view;

public interface PlayActivity_GeneratedInjector {
  void injectPlayActivity(PlayActivity playActivity);
}
