/*
 * Interface with one method that injects dependencies into a MainActivity.
 */
package com.dalrator.listeningplayer.view;

public interface MainActivity_GeneratedInjector {
  void injectMainActivity(MainActivity mainActivity);
}
