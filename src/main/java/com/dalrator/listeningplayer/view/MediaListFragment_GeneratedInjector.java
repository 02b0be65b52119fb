/*
 * Interface with one method that injects dependencies into a MediaListFragment.
 */
package com.dalrator.listeningplayer.view;

public interface MediaListFragment_GeneratedInjector {
  void injectMediaListFragment(MediaListFragment mediaListFragment);
}
