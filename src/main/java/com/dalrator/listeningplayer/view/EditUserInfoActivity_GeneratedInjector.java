/*
 * Interface with one method that injects dependencies into an EditUserInfoActivity.
 */
package com.dalrator.listeningplayer.view;

public interface EditUserInfoActivity_GeneratedInjector {
  void injectEditUserInfoActivity(EditUserInfoActivity editUserInfoActivity);
}
