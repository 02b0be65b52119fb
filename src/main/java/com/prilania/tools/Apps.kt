package com.prilania.tools

import android.app.Activity
import android.app.Application
import android.os.Looper
import com.prilania.tools.initializer.ToolsInitializer

/**
 * The process's application, kept by ToolsInitializer at startup.
 */
val application: Application
    get() = ToolsInitializer.application

/**
 * The cache directory: the external one when there is one, else the internal one.
 */
val cacheDirPath: String
    get() = (application.externalCacheDir ?: application.cacheDir).absolutePath

/**
 * Null when the manifest gives no versionName.
 */
val versionName: String?
    get() = application.packageManager.getPackageInfo(application.packageName, 0).versionName

val packageName: String
    get() = application.packageName

val screenHeight: Int
    get() = application.resources.displayMetrics.heightPixels

/**
 * The most recently created activity that is not destroyed yet.
 */
val topActivity: Activity?
    get() = ToolsInitializer.activities.lastOrNull()

fun finishAllActivities() {
    // Iterates a copy, so the list may change while activities finish.
    ToolsInitializer.activities.toList().forEach { it.finish() }
}

fun finishAllActivitiesExceptTop() {
    // Keeps the last, topActivity. With one activity or none, nothing finishes.
    ToolsInitializer.activities.dropLast(1).forEach { it.finish() }
}

fun isInMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()
