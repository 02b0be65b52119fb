/*
 * Wraps one private SharedPreferences file with typed get, save and remove calls. It adds property
 * delegates that read and write a key through the lazily created shared store on each access, with
 * no caching in between.
 */
package com.prilania.persistence

import android.content.Context
import android.content.SharedPreferences
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

/**
 * Key/value store of the app, kept in SharedPreferences.
 */
class Persistence(context: Context) {

    private val preferences: SharedPreferences =
        context.getSharedPreferences("persistence", Context.MODE_PRIVATE)

    fun getString(key: String, default: String? = null): String? = preferences.getString(key, default)

    fun getBoolean(key: String, default: Boolean = false): Boolean = preferences.getBoolean(key, default)

    fun saveString(key: String, value: String?) {
        // apply updates memory at once and writes to disk in the background, so a read right after
        // sees the new value. Saving a null string removes the key.
        preferences.edit().putString(key, value).apply()
    }

    fun saveBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun remove(key: String) {
        preferences.edit().remove(key).apply()
    }
}

/**
 * The store over the context that ContextInitializer keeps; read it after App Startup has run.
 */
val persistence: Persistence by lazy { Persistence(ContextInitializer.getSContext()) }

/**
 * A property kept in persistence under key.
 */
fun persistenceBoolean(key: String, defaultValue: Boolean = false): ReadWriteProperty<Any?, Boolean> =
    object : ReadWriteProperty<Any?, Boolean> {
        // Each read goes to SharedPreferences, so a change saved elsewhere through persistence
        // shows at once.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = persistence.getBoolean(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: Boolean) =
            persistence.saveBoolean(key, value)
    }

fun persistenceString(key: String, defaultValue: String? = null): ReadWriteProperty<Any?, String?> =
    object : ReadWriteProperty<Any?, String?> {
        // Example: persistenceString("token", "none") reads "none" until a value is saved, and
        // again after null is saved.
        override fun getValue(thisRef: Any?, property: KProperty<*>) = persistence.getString(key, defaultValue)

        override fun setValue(thisRef: Any?, property: KProperty<*>, value: String?) =
            persistence.saveString(key, value)
    }
