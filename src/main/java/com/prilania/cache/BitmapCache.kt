/*
 * Memory cache of bitmaps that uses each bitmap's allocated byte count as the entry's size.
 */
package com.prilania.cache

import android.graphics.Bitmap
import com.prilania.cache.core.MemoryCache

class BitmapCache<K>(maxSize: Int) : MemoryCache<K, Bitmap>(
    { _, value -> value.allocationByteCount },
    maxSize,
    entryRemoved = { evicted, _, oldValue, _ ->
        if (evicted && oldValue != null) {
            // Only evicted bitmaps are recycled; any other removal leaves the bitmap unrecycled.
            oldValue.recycle()
        }
    }
)
