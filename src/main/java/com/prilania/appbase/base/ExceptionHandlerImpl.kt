/*
 * Reacts to errors for a fragment or activity host. ApiException instances are routed by their
 * code to app-wide service callbacks. Any other throwable has its message shown as a toast tied to
 * the host's lifecycle. The context and lifecycle owner come from the host on first use and are
 * then cached, including a null result, so an error handled before a fragment is attached leaves
 * them null for later calls.
 */
package com.prilania.appbase.base

import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LifecycleOwner
import com.prilania.appbase.interaction.appServiceImpl
import com.prilania.appbase.service.ApiException
import com.prilania.architecture.core.IExceptionHandler
import com.prilania.tools.Toaster

class ExceptionHandlerImpl(
  private val activity: FragmentActivity?,
  private val fragment: Fragment?,
  private val isFragment: Boolean
) : IExceptionHandler {

  companion object

  private val toaster: Toaster by lazy { Toaster() }

  private val context: Context? by lazy { if (isFragment) fragment?.activity else activity }

  private val fragmentManager: FragmentManager? by lazy {
    if (isFragment) fragment?.childFragmentManager else activity?.supportFragmentManager
  }

  private val lifecycleOwner: LifecycleOwner? by lazy { if (isFragment) fragment else activity }

  constructor(activity: FragmentActivity) : this(activity, null, false)

  constructor(fragment: Fragment) : this(null, fragment, true)

  override fun handleException(throwable: Throwable?) {
    if (throwable is ApiException) {
      val msg = throwable.message
      // Only codes "404" and "401" trigger a callback; other codes, or a null appServiceImpl, do
      // nothing, and an ApiException's message is never toasted.
      when (throwable.code) {
        "404" -> appServiceImpl?.onUserBeKickedOut(msg)
        "401" -> appServiceImpl?.onUserTokenOutOfDate(msg)
      }
    } else showToastLifecycleAware(throwable?.message)
  }

  private fun showToastLifecycleAware(msg: CharSequence?) {
    val context = context
    val lifecycleOwner = lifecycleOwner
    if (context != null && lifecycleOwner != null && msg != null) {
      toaster.showToast(context, lifecycleOwner, msg)
    }
  }
}
