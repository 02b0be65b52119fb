/*
 * Builds intents that install an APK file and open the system screen for allowing installs from
 * unknown sources, and checks whether this app may request installs. Callers can use
 * canRequestPackageInstalls to decide whether to show the settings intent first. Both installApk
 * overloads build their intent through the private builder and differ only in what starts it.
 */
package com.prilania.tools

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build.VERSION.SDK_INT
import android.os.Build.VERSION_CODES.N
import android.os.Build.VERSION_CODES.O
import android.provider.Settings
import androidx.annotation.RequiresApi
import androidx.fragment.app.Fragment
import java.io.File

class ApkInstaller {
    private fun createInstallApkIntent(apkFileUri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            // This is the standard APK MIME type, which lets the intent resolve to a package
            // installer.
            setDataAndType(apkFileUri, "application/vnd.android.package-archive")
            addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            // From Android N, URI grant flags give the receiving installer access to the file URI.
            if (SDK_INT >= N) {
                addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            }
        }
    }

    /**
     * The unknown-sources settings action exists only from Android O, which matches the early
     * return in canRequestPackageInstalls.
     */
    @RequiresApi(O)
    fun createPackageInstallSettingsIntent() = Intent(
        Settings.ACTION_MANAGE_UNKNOWN_APP_SOURCES,
        Uri.parse("package:$packageName")
    )

    fun canRequestPackageInstalls(context: Context): Boolean {
        // Installing from unknown sources needs no runtime grant before Android O
        if (SDK_INT < O) {
            return true
        }
        return context.packageManager.canRequestPackageInstalls()
    }

    fun installApk(fragment: Fragment, apkFile: File) = fragment.startActivity(createInstallApkIntent(apkFile.toUri()))
    fun installApk(activity: Activity, apkFile: File) = activity.startActivity(createInstallApkIntent(apkFile.toUri()))
}
