/*
 * Gives subclasses a dialog fragment whose binding comes from their own type argument, holding it
 * from onCreateView until onDestroyView. Once the view exists, the fragment sets touch-outside
 * cancelling and then runs the subclass hooks. Each onStart restyles the window from the
 * overridable values, so a subclass changes size, position, animation or dimming by overriding
 * those methods. Showing goes through the class name as the tag, and dismissal is passed up to the
 * host.
 */
package com.prilania.architecture.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.viewbinding.ViewBinding
import com.prilania.architecture.core.inflateBindingOf

/**
 * Dialog whose view is the ViewBinding VB. Once the view exists, setData runs, then
 * setListeners. The window takes widthRatio of the screen width, height, gravity, the animation
 * style windowAnimations (0: none) and dims behind when dimEnabled.
 * On dismiss the parent fragment, or else the activity, hears of it when it implements
 * OnDialogFragmentDismissCallback.
 */
abstract class BaseDialogFragment<VB : ViewBinding> : DialogFragment() {

    private var _binding: VB? = null

    /**
     * Read outside the view's life, before onCreateView or after onDestroyView, this inflates a
     * fresh binding that is not attached to the dialog and caches it.
     */
    val binding: VB
        get() = _binding ?: inflateBindingOf<VB>(this, layoutInflater).also { _binding = it }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The field is set first, so the getter below returns this same instance instead of
        // inflating another.
        _binding = inflateBindingOf(this, inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        dialog?.setCanceledOnTouchOutside(cancelableOnTouchOutside())
        setData(savedInstanceState)
        setListeners()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            setBackgroundDrawableResource(android.R.color.transparent)
            // With widthRatio 0.8 on a 1080-pixel-wide screen, width is 864. A ratio of 1 or more
            // uses MATCH_PARENT instead of a pixel count.
            val width = (resources.displayMetrics.widthPixels * widthRatio()).toInt()
            setLayout(if (widthRatio() >= 1f) ViewGroup.LayoutParams.MATCH_PARENT else width, height())
            setGravity(gravity())
            if (windowAnimations() != 0) setWindowAnimations(windowAnimations())
            // The flag is cleared as well as added, so returning false removes any dim already set
            // on the window.
            if (dimEnabled()) addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
            else clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment, which can outlive its view, holds none of the
        // destroyed views.
        _binding = null
    }

    abstract fun setData(savedInstanceState: Bundle?)

    abstract fun setListeners()

    open fun widthRatio(): Float = 0.8f

    open fun height(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun gravity(): Int = Gravity.CENTER

    open fun windowAnimations(): Int = 0

    open fun dimEnabled(): Boolean = true

    open fun cancelableOnTouchOutside(): Boolean = true

    /**
     * With the class name as the tag, findFragmentByTag with that name finds the shown dialog.
     */
    fun show(manager: FragmentManager) = show(manager, javaClass.name)

    fun showAllowingStateLoss(manager: FragmentManager) {
        // commitAllowingStateLoss lets the dialog be added after the host has saved its state,
        // though the addition can then be lost on restore.
        manager.beginTransaction().add(this, javaClass.name).commitAllowingStateLoss()
    }

    override fun onDismiss(dialog: DialogInterface) {
        // When a parent fragment exists but doesn't implement the callback, the activity is not
        // asked.
        super.onDismiss(dialog)
        ((parentFragment ?: activity) as? OnDialogFragmentDismissCallback)?.onDialogFragmentDismiss(this)
    }
}
