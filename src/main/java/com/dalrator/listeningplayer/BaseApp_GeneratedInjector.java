/*
 * Declares a single method that takes a BaseApp instance to inject into.
 */
package com.dalrator.listeningplayer;

public interface BaseApp_GeneratedInjector {
  void injectBaseApp(BaseApp baseApp);
}
