package com.dalrator.listeningplayer.view

import android.app.Activity
import android.graphics.Color
import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.view.WindowManager
import android.widget.PopupWindow
import com.dalrator.listeningplayer.databinding.KeyboardPopupBinding

/**
 * Measures the soft keyboard: an invisible full-height popup over the activity resizes with the
 * keyboard, and the part of the window that it no longer covers is the keyboard's height.
 * Listeners hear each change of that height (0 when the keyboard is hidden) while the activity
 * is resumed.
 */
class KeyboardHeightKit(private val activity: Activity) : PopupWindow(activity) {

    interface KeyboardListener {
        fun onHeightChanged(height: Int)
    }

    private val binding = KeyboardPopupBinding.inflate(activity.layoutInflater)
    private val listeners = mutableListOf<KeyboardListener>()
    private var keyboardHeight = 0
    // The lowest visible bottom seen, i.e. the bottom with no keyboard shown.
    private var fullBottom = 0

    private val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { measure() }

    init {
        contentView = binding.root
        // ADJUST_RESIZE makes the popup's window shrink above the keyboard. That shrinking is what
        // measure reads.
        softInputMode = WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or
                WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE
        // The popup must take part in input-method layout, or the keyboard would not resize it.
        inputMethodMode = INPUT_METHOD_NEEDED
        // Zero width means the popup covers nothing of the activity. Only its height is used.
        width = 0
        height = ViewGroup.LayoutParams.MATCH_PARENT
        setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
    }

    fun addKeyboardListener(listener: KeyboardListener) {
        listeners.add(listener)
    }

    fun onResume() {
        binding.root.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        val parent = activity.window.decorView
        // The popup needs a window token; before the first layout the decor view has none yet.
        parent.post {
            // The runnable may run after onPause or while finishing. These checks keep the popup
            // from showing twice or over a closing activity.
            if (!isShowing && parent.windowToken != null && !activity.isFinishing) {
                showAtLocation(parent, Gravity.NO_GRAVITY, 0, 0)
            }
        }
    }

    fun onPause() {
        // Paired with the add in onResume, so each resume keeps exactly one listener.
        binding.root.viewTreeObserver.removeOnGlobalLayoutListener(layoutListener)
        dismiss()
    }

    private fun measure() {
        val rect = Rect()
        binding.root.getWindowVisibleDisplayFrame(rect)
        // The first measure may come with the keyboard already open. fullBottom only grows, so
        // heights are exact once a keyboardless bottom has been seen. For example, bottoms 1920
        // then 1100 give heights 0 then 820.
        fullBottom = maxOf(fullBottom, rect.bottom)
        val height = fullBottom - rect.bottom
        if (height != keyboardHeight) {
            keyboardHeight = height
            listeners.forEach { it.onHeightChanged(height) }
        }
    }
}
