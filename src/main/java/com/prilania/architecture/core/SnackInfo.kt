/*
 * Bundles a snackbar's message or resource id, duration and code.
 */
package com.prilania.architecture.core

import com.prilania.tools.SnackDuration

data class SnackInfo(
    var msg: CharSequence?,
    var resId: Int?,
    @SnackDuration var duration: Int,
    var code: Int,
)
