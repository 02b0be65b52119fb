/*
 * Interface with one method that injects dependencies into a RegisterActivity.
 */
package com.dalrator.listeningplayer.view;

public interface RegisterActivity_GeneratedInjector {
  void injectRegisterActivity(RegisterActivity registerActivity);
}
