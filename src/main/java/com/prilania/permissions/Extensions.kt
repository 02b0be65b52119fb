/*
 * Gives FragmentActivity and Fragment a requestXPermissions call that hands the request to a new
 * PermissionCheckerImpl, and returns storage permission lists chosen by the device's SDK level.
 * The List and single-String overloads only convert their input to an Array and call the Array
 * overload, so every path ends in one PermissionChecker.requestPermissions call. The storage
 * helpers build on each other: the full list starts from the read list.
 */
package com.prilania.permissions

import android.Manifest
import android.os.Build
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Builds a new PermissionCheckerImpl on each call, so this file keeps no checker between requests.
 */
private fun getPermissionChecker(): PermissionChecker {
    return PermissionCheckerImpl()
}

/**
 * 权限请求，只需提供一个权限全部授权的回调即可
 */
fun FragmentActivity.requestXPermissions(
    permissions: Array<String>,
    deniedCallback: ((List<String>) -> Unit)? = null,
    allGrantedCallback: (List<String>) -> Unit
) {
    getPermissionChecker().requestPermissions(
        activity = this,
        permissions = permissions,
        deniedCallback = deniedCallback,
        allGrantedCallback = allGrantedCallback
    )
}

fun FragmentActivity.requestXPermissions(
    permissions: List<String>,
    deniedCallback: ((List<String>) -> Unit)? = null,
    allGrantedCallback: (List<String>) -> Unit
) {
    // Converts the list to an array so the Array overload does the real work.
    requestXPermissions(
        permissions = permissions.toTypedArray(),
        deniedCallback = deniedCallback,
        allGrantedCallback = allGrantedCallback
    )
}

/**
 * 权限请求，只需提供一个权限全部授权的回调即可
 */
fun Fragment.requestXPermissions(
    permissions: Array<String>,
    deniedCallback: ((List<String>) -> Unit)? = null,
    allGrantedCallback: (List<String>) -> Unit
) {
    getPermissionChecker().requestPermissions(
        fragment = this,
        permissions = permissions,
        deniedCallback = deniedCallback,
        allGrantedCallback = allGrantedCallback
    )
}


fun Fragment.requestXPermissions(
    permissions: List<String>,
    deniedCallback: ((List<String>) -> Unit)? = null,
    allGrantedCallback: (List<String>) -> Unit
) {
    // Same conversion as the activity version, with the fragment as host.
    requestXPermissions(
        permissions = permissions.toTypedArray(),
        deniedCallback = deniedCallback,
        allGrantedCallback = allGrantedCallback
    )
}

/**
 * 获取外部存储读的权限
 */
fun getExternalReadStoragePermissions(): List<String> {
    return when {
        // From Android 13 (TIRAMISU) on, read access is three media permissions; below it,
        // READ_EXTERNAL_STORAGE alone.
        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
            listOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        }
        else -> {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE,
            )
        }
    }
}

/**
 * 获取完整外部存储的权限
 */
fun getExternalStoragePermissions(): List<String> {
    val list = getExternalReadStoragePermissions().toMutableList()
    // WRITE_EXTERNAL_STORAGE is added only below Android 13. On API 30 this gives READ plus WRITE;
    // on API 33 it gives the three media permissions unchanged.
    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    }
    return list
}

fun FragmentActivity.requestXPermissions(
    permission: String,
    deniedCallback: ((List<String>) -> Unit)? = null,
    allGrantedCallback: (List<String>) -> Unit
) {
    // Wraps the single permission in a one-element array for the Array overload.
    requestXPermissions(arrayOf(permission), deniedCallback, allGrantedCallback)
}
