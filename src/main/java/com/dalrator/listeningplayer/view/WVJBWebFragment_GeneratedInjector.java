/*
 * Interface with one method that injects dependencies into a WVJBWebFragment.
 */
package com.dalrator.listeningplayer.view;

public interface WVJBWebFragment_GeneratedInjector {
  void injectWVJBWebFragment(WVJBWebFragment wVJBWebFragment);
}
