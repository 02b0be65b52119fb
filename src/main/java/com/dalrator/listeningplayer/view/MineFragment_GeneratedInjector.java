/*
 * Interface with one method that injects dependencies into a MineFragment.
 */
package com.dalrator.listeningplayer.view;

public interface MineFragment_GeneratedInjector {
  void injectMineFragment(MineFragment mineFragment);
}
