/*
 * Declares the feedback operations a page exposes: snackbars, toasts, a loading indicator and
 * closing the page.
 */
package com.prilania.architecture.core

import android.widget.Toast
import com.google.android.material.snackbar.Snackbar
import com.prilania.tools.SnackDuration
import com.prilania.tools.ToastDuration

interface IViewBehavior {

    /**
     * Both snack overloads default to a short duration and code 0, and their parameter types allow
     * a null resource id or message.
     */
    fun showSnack(resId: Int?, @SnackDuration duration: Int = Snackbar.LENGTH_SHORT, code: Int = 0)

    fun showSnack(msg: CharSequence?, @SnackDuration duration: Int = Snackbar.LENGTH_SHORT, code: Int = 0)

    fun showToast(resId: Int?, @ToastDuration duration: Int = Toast.LENGTH_SHORT)

    fun showToast(msg: CharSequence?, @ToastDuration duration: Int = Toast.LENGTH_SHORT)

    fun showLoading(resId: Int)

    fun showLoading(msg:CharSequence?=null)

    fun hideLoading()

    fun finishPage()
}
