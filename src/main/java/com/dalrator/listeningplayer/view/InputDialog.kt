/*
 * Collects one piece of text in a full-width dialog at the bottom of the screen and reports it to
 * a host that implements InputDialogCallback. newInstance stores the hint, optional prefill
 * content and an identify tag in the fragment arguments, and the delegated properties read them
 * back. onAttach looks for the callback on the Activity first and then on the parent fragment. On
 * confirm, the trimmed text goes to that callback together with the identify tag, so one host can
 * tell several dialogs apart, and the dialog then dismisses.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.tools.bundleExtra
import com.prilania.tools.safeBundleExtra
import com.prilania.tools.showSoftInput
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogInputBinding

class InputDialog : BaseDialogFragment<DialogInputBinding>() {

    private val hint: CharSequence by safeBundleExtra("hint")
    private val content: CharSequence? by bundleExtra("content")
    private var inputDialogCallback: InputDialogCallback? = null
    private val identify: String? by bundleExtra("identify")

    companion object {
        fun newInstance(
            hint: CharSequence,
            content: CharSequence? = null,
            identify: String? = null
        ): InputDialog {
            val dialog = InputDialog()
            dialog.arguments = Bundle().apply {
                putCharSequence("hint", hint)
                putCharSequence("content", content)
                putString("identify", identify)
            }
            return dialog
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If both implement the callback, the Activity wins. If neither does, the callback stays
        // null and confirm dismisses without reporting anything.
        inputDialogCallback = context as? InputDialogCallback ?: (parentFragment as? InputDialogCallback)
    }

    override fun dimEnabled(): Boolean = false

    override fun gravity(): Int = Gravity.BOTTOM

    override fun windowAnimations(): Int = R.style.MaterialDialogFadeAnimation

    override fun widthRatio(): Float = 1f

    override fun setData(savedInstanceState: Bundle?) {
        binding.etInput.hint = hint
        // The prefill is inserted at the start of the editable, so the caret starts before it.
        content?.let { binding.etInput.editableText.insert(0, it) }
        // Runs 50 ms later on the view's message queue. activity?. skips the keyboard and focus
        // request if the fragment is detached by then.
        binding.root.postDelayed({
            activity?.apply {
                showSoftInput()
                binding.etInput.requestFocus()
            }
        }, 50L)
    }

    override fun setListeners() {
        binding.tvConfirm.setOnClickListener {
            val inputText = binding.etInput.text.toString().trim()
            // Empty or whitespace-only input does nothing, and the dialog stays open.
            if (inputText.isNotEmpty()) {
                inputDialogCallback?.onInputConfirm(inputText, identify)
                dismiss()
            }
        }
    }


    interface InputDialogCallback {
        fun onInputConfirm(newText: String, identify: String?)
    }
}
