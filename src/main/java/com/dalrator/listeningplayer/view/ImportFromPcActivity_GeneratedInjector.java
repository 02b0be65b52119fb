/*
 * Interface with one method that injects dependencies into an ImportFromPcActivity.
 */
package com.dalrator.listeningplayer.view;

public interface ImportFromPcActivity_GeneratedInjector {
  void injectImportFromPcActivity(ImportFromPcActivity importFromPcActivity);
}
