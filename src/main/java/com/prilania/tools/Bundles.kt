package com.prilania.tools

import androidx.fragment.app.Fragment
import kotlin.properties.ReadOnlyProperty

/**
 * Retrieve an extra from the fragment's arguments bundle.
 *
 * @param key The name of the desired item.
 * @param <V> The type of the desired item.
 * @return the value of an item that previously added with putExtra() or null
 * if no extra can be found with the given name.
 */
inline fun <V : Any?> Fragment.bundleExtra(key: String): Lazy<V?> = lazy {
    // Unchecked cast: a value of another type yields null here rather than throwing, and it is
    // read once on first access.
    arguments?.get(key) as? V
}

/**
 * Retrieve an extra from the fragment's arguments bundle.
 *
 * @param key The name of the desired item.
 * @param <V> The type of the desired item.
 * @return the value of an item that previously added with putExtra(), or
 * defaultValue if none was found.
 */
inline fun <V : Any> Fragment.bundleExtra(key: String, defaultValue: V): Lazy<V> = lazy {
    // A stored null or a value of the wrong type both fall back to defaultValue.
    arguments?.get(key) as? V ?: defaultValue
}

/**
 * Retrieve an extra from the fragment's arguments bundle.
 *
 * @param key The name of the desired item.
 * @param <V> The type of the desired item.
 * @return the value of an item that previously added with putExtra()
 * @throws IllegalStateException if extra can not found with the given name.
 */
inline fun <V : Any> Fragment.safeBundleExtra(key: String): Lazy<V> = lazy {
    (arguments?.get(key) ?: error("No intent value for key \"$key\"")) as V
}

/**
 * Retrieve an extra from the fragment's arguments bundle, under the name of the property.
 * @throws IllegalStateException if extra can not found with that name.
 */
fun <V : Any> Fragment.safeBundleExtra(): ReadOnlyProperty<Fragment, V> = ReadOnlyProperty { thisRef, property ->
    (thisRef.arguments?.get(property.name) ?: error("No intent value for key \"${property.name}\"")) as V
}
