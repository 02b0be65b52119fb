package com.prilania.cache.core

import android.content.Context
import com.prilania.cache.CacheBlock
import com.prilania.cache.md5String
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable

/**
 * Values kept in files under the app's cache directory, one file per key named by its md5, each
 * holding a CacheBlock that expires.
 */
class DiskCache<V : Serializable>(
    context: Context,
    private val defaultExpireMillis: Long = 7 * 24 * 3600 * 1000L
) {
    /**
     * Default expiry is 7 days, 604,800,000 ms.
     */
    private val dir = File(context.cacheDir, "diskCache")

    private fun file(key: String) = File(dir, md5String(key) ?: "_")

    /**
     * Null when there is no value, it can't be read, or it is out of date.
     */
    @Suppress("UNCHECKED_CAST")
    fun get(key: String): V? {
        val file = file(key)
        if (!file.exists()) return null
        // Any read or cast failure counts as no value. The file stays until a put overwrites it.
        val block = try {
            ObjectInputStream(file.inputStream()).use { it.readObject() as CacheBlock<V> }
        } catch (e: Exception) {
            return null
        }
        if (block.isOutOfDate) {
            // Out-of-date files are deleted only here, when they are read.
            file.delete()
            return null
        }
        return block.data
    }

    /**
     * Replaces the old value. It expires at now plus expireMillis, e.g. 60,000 keeps it one
     * minute. A failed write throws.
     */
    fun put(key: String, value: V, expireMillis: Long = defaultExpireMillis) {
        dir.mkdirs()
        ObjectOutputStream(file(key).outputStream()).use {
            it.writeObject(CacheBlock(value, System.currentTimeMillis() + expireMillis))
        }
    }
}
