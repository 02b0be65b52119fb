/*
 * Interface with one method that injects dependencies into an ImportFromWifiActivity.
 */
package com.dalrator.listeningplayer.view;

public interface ImportFromWifiActivity_GeneratedInjector {
  void injectImportFromWifiActivity(ImportFromWifiActivity importFromWifiActivity);
}
