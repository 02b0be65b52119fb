/*
 * Interface with one method that injects dependencies into a LoginActivity.
 */
package com.dalrator.listeningplayer.view;

public interface LoginActivity_GeneratedInjector {
  void injectLoginActivity(LoginActivity loginActivity);
}
