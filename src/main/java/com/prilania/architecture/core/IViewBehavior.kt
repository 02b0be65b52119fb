package com.prilania.architecture.core

import com.prilania.tools.SnackDuration
import com.prilania.tools.ToastDuration

interface IViewBehavior {

    /**
     * The duration and code defaults stand in when callers give none; resId may be null.
     */
    fun showSnack(resId: Int?, @SnackDuration duration: Int = -1, code: Int = 0)

    fun showSnack(msg: CharSequence?, @SnackDuration duration: Int = -1, code: Int = 0)

    fun showToast(resId: Int?, @ToastDuration duration: Int = 0)

    fun showToast(msg: CharSequence?, @ToastDuration duration: Int = 0)

    /**
     * Shows a loading indicator; hideLoading is expected to dismiss it afterwards.
     */
    fun showLoading(resId: Int)

    fun showLoading(msg:CharSequence?=null)

    fun hideLoading()

    fun finishPage()
}
