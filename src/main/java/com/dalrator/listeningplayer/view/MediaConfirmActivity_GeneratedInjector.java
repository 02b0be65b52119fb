/*
 * Interface with one method that injects dependencies into a MediaConfirmActivity.
 */
package com.dalrator.listeningplayer.view;

public interface MediaConfirmActivity_GeneratedInjector {
  void injectMediaConfirmActivity(MediaConfirmActivity mediaConfirmActivity);
}
