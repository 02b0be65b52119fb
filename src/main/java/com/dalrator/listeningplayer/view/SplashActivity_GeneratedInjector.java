/*
 * Interface with one method that injects dependencies into a SplashActivity.
 */
package com.dalrator.listeningplayer.view;

public interface SplashActivity_GeneratedInjector {
  void injectSplashActivity(SplashActivity splashActivity);
}
