/*
 * Classifies the active network into four states on every read of networkState, using the
 * application that ToolsInitializer stored, so that initializer must have run first.
 */
package com.prilania.tools.initializer

import android.content.Context
import android.net.ConnectivityManager

enum class NetworkState {
    NONE, WIFI, MOBILE, OTHER
}

/**
 * The state of the active network, read when asked.
 */
val networkState: NetworkState
    get() {
        val manager = ToolsInitializer.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val info = manager.activeNetworkInfo
        return when {
            // No active network, or one that is not connected, counts as NONE before its type is
            // looked at.
            info == null || !info.isConnected -> NetworkState.NONE
            info.type == ConnectivityManager.TYPE_WIFI -> NetworkState.WIFI
            info.type == ConnectivityManager.TYPE_MOBILE -> NetworkState.MOBILE
            else -> NetworkState.OTHER
        }
    }

val networkConnected: Boolean
    get() = networkState != NetworkState.NONE
