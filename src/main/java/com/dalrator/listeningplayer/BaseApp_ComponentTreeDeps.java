/*
 * Empty final class with no fields or methods, carrying no state or behaviour.
 */
package com.dalrator.listeningplayer;

public final class BaseApp_ComponentTreeDeps {
}
