package com.prilania.cache.core

import android.util.LruCache

/**
 * An LRU cache in memory; maxSize is counted in the unit of sizeOf.
 */
open class MemoryCache<K, V>(
    private val sizeOf: (K, V) -> Int,
    maxSize: Int,
    private val entryRemoved: (evicted: Boolean, key: K, oldValue: V?, newValue: V?) -> Unit = { _, _, _, _ -> }
) {
    // LruCache takes no null keys or values, hence K & Any. It throws when maxSize is 0 or less.
    private val cache = object : LruCache<K & Any, V & Any>(maxSize) {
        override fun sizeOf(key: K & Any, value: V & Any): Int = this@MemoryCache.sizeOf(key, value)

        // evicted is true when the entry went to make room, false when it was removed or replaced.
        override fun entryRemoved(evicted: Boolean, key: K & Any, oldValue: V & Any, newValue: V?) =
            this@MemoryCache.entryRemoved(evicted, key, oldValue, newValue)
    }
}
