package com.prilania.tools.initializer

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.startup.Initializer

/**
 * Keeps the application and the stack of live activities for the tools functions
 * (application, topActivity, finishAllActivities, networkState).
 */
class ToolsInitializer : Initializer<Unit> {

    companion object {
        /**
         * Holds the application context only, which lives as long as the process.
         */
        @SuppressLint("StaticFieldLeak")
        internal lateinit var application: Application

        /**
         * Activities in the order they were created; the last one is the top.
         */
        internal val activities = mutableListOf<Activity>()
    }

    override fun create(context: Context) {
        // Must run before networkState or any other reader of application, or the lateinit throws.
        application = context.applicationContext as Application
        // Activities created before this registration are never added to the list.
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            // Registered on create, so an activity is already the top while its onCreate runs.
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
                activities.add(activity)
            }

            override fun onActivityDestroyed(activity: Activity) {
                // Removal on destroy keeps the list to live activities only.
                activities.remove(activity)
            }

            override fun onActivityStarted(activity: Activity) = Unit
            override fun onActivityResumed(activity: Activity) = Unit
            override fun onActivityPaused(activity: Activity) = Unit
            override fun onActivityStopped(activity: Activity) = Unit
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
        })
    }

    /**
     * Depends on no other initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()
}
