/*
 * Runs at app startup through androidx.startup and keeps the Application for code without a
 * Context, such as resource lookups and the cache directory. It has no dependencies, and those
 * users throw on the lateinit field if it has not run.
 */
package com.prilania.retrofit

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import androidx.startup.Initializer
import com.facebook.stetho.Stetho

internal class RetrofitInitializer : Initializer<Unit> {

    companion object {
        @SuppressLint("StaticFieldLeak")
        lateinit internal var application: Application
    }

    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

    override fun create(context: Context) {
        with(context as Application) {
            application = this
            // The network inspector is for debug builds only.
            if (BuildConfig.DEBUG && BuildConfig.showStethoInfo) Stetho.initializeWithDefaults(context)
        }

    }
}
