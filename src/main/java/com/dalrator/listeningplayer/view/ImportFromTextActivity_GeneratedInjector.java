/*
 * Interface with one method that injects dependencies into an ImportFromTextActivity.
 */
package com.dalrator.listeningplayer.view;

public interface ImportFromTextActivity_GeneratedInjector {
  void injectImportFromTextActivity(ImportFromTextActivity importFromTextActivity);
}
