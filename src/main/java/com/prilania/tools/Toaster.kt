/*
 * Two source-retained IntDef annotations limit duration arguments at lint time, and Toaster posts
 * each show to the main looper when called off it. An instance cancels its last toast before
 * showing the next one. The companion's showToast keeps no reference, so its toasts are never
 * replaced. The lifecycle variant cancels its own toast when the owner is destroyed.
 */
package com.prilania.tools

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.annotation.IntDef
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.google.android.material.snackbar.Snackbar

@IntDef(Toast.LENGTH_SHORT, Toast.LENGTH_LONG)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class ToastDuration

/**
 * Snackbar's LENGTH_INDEFINITE, LENGTH_SHORT and LENGTH_LONG.
 */
@IntDef(Snackbar.LENGTH_INDEFINITE, Snackbar.LENGTH_SHORT, Snackbar.LENGTH_LONG)
@Retention(AnnotationRetention.SOURCE)
@Target(AnnotationTarget.VALUE_PARAMETER, AnnotationTarget.PROPERTY, AnnotationTarget.FIELD)
annotation class SnackDuration

/**
 * Shows toasts on the main thread; a new toast of one Toaster replaces the one it showed before.
 */
class Toaster {

    /**
     * Touched only inside runOnMain blocks, so it is read and written on the main thread.
     */
    private var toast: Toast? = null

    fun showToast(context: Context, msg: CharSequence, @ToastDuration duration: Int = Toast.LENGTH_SHORT) {
        runOnMain {
            toast?.cancel()
            // applicationContext keeps the toast from holding on to an activity.
            toast = Toast.makeText(context.applicationContext, msg, duration).apply { show() }
        }
    }

    /**
     * The toast is cancelled when the owner is destroyed.
     */
    fun showToast(
        context: Context,
        lifecycleOwner: LifecycleOwner,
        msg: CharSequence,
        @ToastDuration duration: Int = Toast.LENGTH_SHORT
    ) {
        runOnMain {
            showToast(context, msg, duration)
            // Captured right after showing, so a later toast from this Toaster doesn't change
            // which toast this observer cancels.
            val shown = toast
            lifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
                override fun onDestroy(owner: LifecycleOwner) {
                    shown?.cancel()
                }
            })
        }
    }

    companion object {
        /**
         * Created on the first call made off the main thread.
         */
        private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

        private fun runOnMain(block: () -> Unit) {
            // Off the main thread the block runs later, so the toast field may still be unset when
            // this call returns.
            if (isInMainThread()) block() else mainHandler.post(block)
        }

        fun showToast(context: Context, msg: CharSequence, @ToastDuration duration: Int) {
            runOnMain { Toast.makeText(context.applicationContext, msg, duration).show() }
        }
    }
}
