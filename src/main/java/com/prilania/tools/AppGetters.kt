package com.prilania.tools

import android.app.Application

/*
 * Getter spellings of the values in Apps.kt, for callers that use them.
 */

fun getApplication(): Application = application

/**
 * Every getter reads its value again on each call.
 */
fun getCacheDirPath(): String = cacheDirPath

fun getVersionName(): String? = versionName

fun getPackageName(): String = packageName
