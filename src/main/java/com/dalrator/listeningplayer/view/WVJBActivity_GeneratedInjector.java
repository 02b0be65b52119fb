/*
 * Interface with one method that injects dependencies into a WVJBActivity.
 */
package com.dalrator.listeningplayer.view;

public interface WVJBActivity_GeneratedInjector {
  void injectWVJBActivity(WVJBActivity wVJBActivity);
}
