/*
 * Interface with one method that injects dependencies into a ChangePwdActivity.
 */
package com.dalrator.listeningplayer.view;

public interface ChangePwdActivity_GeneratedInjector {
  void injectChangePwdActivity(ChangePwdActivity changePwdActivity);
}
