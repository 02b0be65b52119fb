/*
 * Gives UI feedback for a fragment or activity host: a loading dialog, toasts, snackbars and
 * closing the page. Nested calls share one loading dialog. showLoading counts up and hideLoading
 * counts down, and the dialog is dismissed only when the count reaches zero. The host's context,
 * content view, fragment manager and lifecycle owner are looked up lazily and cached on first
 * access.
 */
package com.prilania.appbase.base

import android.content.Context
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.prilania.appbase.dialog.LoadingDialog
import com.prilania.architecture.core.IViewBehavior
import com.prilania.tools.Toaster
import com.google.android.material.snackbar.Snackbar

class ViewBehaviorImpl(
  private val activity: FragmentActivity?,
  private val fragment: Fragment?,
  private val isFragment: Boolean
) : IViewBehavior {

  constructor(activity: FragmentActivity) : this(activity, null, false)

  constructor(fragment: Fragment) : this(null, fragment, true)

  private var loadingCount = 0
  private var loadingDialog: LoadingDialog? = null

  private val context: Context? by lazy { if (isFragment) fragment?.activity else activity }

  private val activityContentView: View? by lazy {
    val activity = if (isFragment) fragment?.activity else activity
    activity?.findViewById(android.R.id.content)
  }

  private val fragmentManager: FragmentManager? by lazy {
    if (isFragment) fragment?.childFragmentManager else activity?.supportFragmentManager
  }

  private val lifecycleOwner: LifecycleOwner? by lazy { if (isFragment) fragment else activity }

  private val toaster: Toaster by lazy { Toaster() }

  override fun showLoading(msg: CharSequence?) {
    val fragmentManager = fragmentManager
    if (fragmentManager != null) {
      // Without a fragment manager nothing is counted or shown. Only the first call creates the
      // dialog, so messages passed to later nested calls are not displayed.
      loadingCount++
      if (loadingDialog == null) {
        loadingDialog = LoadingDialog.newInstance(msg?.toString()).also { loadingDialog ->
          loadingDialog.showAllowingStateLoss(fragmentManager)
        }
      }
    }
  }

  override fun showLoading(resId: Int) {
    showLoading(context?.getString(resId))
  }

  override fun hideLoading() {
    // Example: two showLoading calls give 2; the first hide leaves 1 and the dialog stays, the
    // second reaches 0 and dismisses it. An unmatched extra hide would go below zero and is reset
    // to 0.
    loadingCount--
    if (loadingCount <= 0) {
      loadingDialog?.dismissAllowingStateLoss()
      loadingDialog = null
      loadingCount = 0
    }
  }

  override fun showToast(msg: CharSequence?, duration: Int) {
    val context = context
    val lifecycleOwner = lifecycleOwner
    // Nothing is shown when the host has no context or lifecycle owner, or when msg is null.
    if (context != null && lifecycleOwner != null && msg != null) {
      Toaster.showToast(context, msg, duration)
    }
  }

  override fun showToast(resId: Int?, duration: Int) {
    if (resId != null) {
      showToast(context?.getString(resId), duration)
    }
  }

  override fun showSnack(msg: CharSequence?, duration: Int, code: Int) {
    // Both snack overloads anchor to the activity's android.R.id.content view and show nothing
    // when it cannot be found.
    if (msg != null && activityContentView != null) {
      Snackbar.make(activityContentView!!, msg, duration).show()
    }
  }

  override fun showSnack(resId: Int?, duration: Int, code: Int) {
    if (resId != null && activityContentView != null) {
      Snackbar.make(activityContentView!!, resId, duration).show()
    }
  }

  override fun finishPage() {
    // For a fragment host this finishes the whole containing activity, not just the fragment.
    if (isFragment) fragment?.activity?.finish() else activity?.finish()
  }
}
