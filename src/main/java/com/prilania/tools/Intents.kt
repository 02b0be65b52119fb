package com.prilania.tools

import android.app.Activity

/**
 * Retrieve an extra from the activity's intent, or null if there is none of that type.
 */
inline fun <V : Any?> Activity.intentExtra(key: String): Lazy<V?> = lazy {
    // Read on first access and then kept; a null intent or missing extras gives null.
    intent?.extras?.get(key) as? V
}

/**
 * Retrieve an extra from the activity's intent, or defaultValue if there is none of that type.
 */
inline fun <V : Any> Activity.intentExtra(key: String, defaultValue: V): Lazy<V> = lazy {
    // Read on first access; a null intent, missing extras or missing key gives defaultValue.
    intent?.extras?.get(key) as? V ?: defaultValue
}

/**
 * Retrieve an extra from the activity's intent.
 * @throws IllegalStateException if extra can not found with the given name.
 */
inline fun <V : Any> Activity.safeIntentExtra(key: String): Lazy<V> = lazy {
    (intent?.extras?.get(key) ?: error("No intent value for key \"$key\"")) as V
}
