/*
 * Interface with one method that injects dependencies into a MediaListActivity.
 */
package com.dalrator.listeningplayer.view;

public interface MediaListActivity_GeneratedInjector {
  void injectMediaListActivity(MediaListActivity mediaListActivity);
}
