/*
 * Interface with one method that injects dependencies into a GuideActivity.
 */
package com.dalrator.listeningplayer.view;

public interface GuideActivity_GeneratedInjector {
  void injectGuideActivity(GuideActivity guideActivity);
}
