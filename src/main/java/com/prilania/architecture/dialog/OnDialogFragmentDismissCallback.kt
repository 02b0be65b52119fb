package com.prilania.architecture.dialog

import androidx.fragment.app.DialogFragment

/**
 * Implemented by the host (parent fragment or activity) that wants to know when a
 * BaseDialogFragment is dismissed.
 */
interface OnDialogFragmentDismissCallback {
    /**
     * dialog is the one dismissed, so one host can tell several apart.
     */
    fun onDialogFragmentDismiss(dialog: DialogFragment)
}
