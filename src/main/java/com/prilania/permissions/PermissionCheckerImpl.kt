/*
 * Narrows the request to ungranted permissions and launches the system prompt through a one-off
 * result registration. It then sorts the result into all granted, denied but still askable, and
 * denied for good. The fragment overload runs through its activity. The activity is kept in a
 * field for the settings dialog and intent, so those use the activity of the latest request.
 */
package com.prilania.permissions

import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.Settings
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Asks the system for the permissions not granted yet. All granted: allGrantedCallback. Denied
 * for good (the system won't ask again): deniedCallback, or without one a dialog that leads to
 * the app's settings.
 */
class PermissionCheckerImpl : PermissionChecker {

    /**
     * Set by each request; calling showForwardToSettingsDialog or forwardToSettings before any
     * request throws UninitializedPropertyAccessException.
     */
    private lateinit var activity: FragmentActivity

    override fun requestPermissions(
        activity: FragmentActivity,
        permissions: Array<String>,
        deniedCallback: ((List<String>) -> Unit)?,
        allGrantedCallback: (List<String>) -> Unit,
    ) {
        this.activity = activity
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(activity, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Everything is already granted, so no system prompt appears and the callback gets the
            // full requested list.
            allGrantedCallback(permissions.toList())
            return
        }
        // Keyed by this instance's identity hash, so separate checkers register under separate
        // keys.
        val key = "PermissionCheckerImpl#${System.identityHashCode(this)}"
        // Declared before registering so the callback can unregister its own launcher after the
        // one result.
        var launcher: androidx.activity.result.ActivityResultLauncher<Array<String>>? = null
        // Registering on the registry by key is not tied to a lifecycle and works after the
        // activity has started, so unregistering is left to the callback.
        launcher = activity.activityResultRegistry.register(
            key, ActivityResultContracts.RequestMultiplePermissions()
        ) { result ->
            launcher?.unregister()
            // A permission counts as denied when the result lacks it or maps it to false.
            val denied = missing.filter { result[it] != true }
            if (denied.isEmpty()) {
                allGrantedCallback(permissions.toList())
                return@register
            }
            // Example: CAMERA and RECORD_AUDIO are denied, CAMERA with rationale true and
            // RECORD_AUDIO with false. Only RECORD_AUDIO is passed on, and still-askable denials
            // get no callback at all.
            val deniedForGood = denied.filter { !ActivityCompat.shouldShowRequestPermissionRationale(activity, it) }
            if (deniedForGood.isNotEmpty()) {
                if (deniedCallback != null) deniedCallback(deniedForGood) else showForwardToSettingsDialog(deniedForGood)
            }
        }
        launcher.launch(missing.toTypedArray())
    }

    /**
     * requireActivity throws when the fragment isn't attached.
     */
    override fun requestPermissions(
        fragment: Fragment,
        permissions: Array<String>,
        deniedCallback: ((List<String>) -> Unit)?,
        allGrantedCallback: (List<String>) -> Unit,
    ) = requestPermissions(fragment.requireActivity(), permissions, deniedCallback, allGrantedCallback)

    override fun showForwardToSettingsDialog(deniedList: List<String>) {
        AlertDialog.Builder(activity)
            .setMessage(activity.getString(R.string.allow_necessary_permissions, deniedList.joinToString("\n")))
            .setNegativeButton(R.string.cancel, null)
            .setPositiveButton(R.string.confirm) { _, _ -> forwardToSettings(deniedList) }
            .show()
    }

    override fun forwardToSettings(deniedList: List<String>) {
        // The package: URI with this app's name opens its details page in the system settings.
        activity.startActivity(
            Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", activity.packageName, null))
        )
    }
}
