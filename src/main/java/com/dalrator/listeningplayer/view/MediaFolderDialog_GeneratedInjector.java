/*
 * Interface with one method that injects dependencies into a MediaFolderDialog.
 */
package com.dalrator.listeningplayer.view;

public interface MediaFolderDialog_GeneratedInjector {
  void injectMediaFolderDialog(MediaFolderDialog mediaFolderDialog);
}
