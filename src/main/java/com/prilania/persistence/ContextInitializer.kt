/*
 * Keeps the Context that androidx.startup passes to create in a static field for later internal
 * reads.
 */
package com.prilania.persistence

import android.content.Context
import androidx.startup.Initializer

class ContextInitializer : Initializer<Unit> {

    companion object {
        private lateinit var sContext: Context

        /**
         * Throws if read before create runs, because the lateinit field is then unset.
         */
        internal fun getSContext(): Context {
            return sContext
        }
    }

    override fun create(context: Context) {
        sContext = context
    }

    override fun dependencies(): MutableList<Class<out Initializer<*>>> {
        return mutableListOf<Class<out Initializer<*>>>()
    }
}
