/*
 * A confirmation dialog that only confirms after the user types an expected word. newInstance
 * stores all texts in the arguments, and setData shows them, putting the expected word into the
 * input hint. The callback is taken from the host activity, or failing that from the parent
 * fragment. Done reports and dismisses only when the typed text matches, while cancel always
 * reports and dismisses. Touches outside the dialog do not close it.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.tools.bundleExtra
import com.dalrator.listeningplayer.databinding.DialogInputAlertBinding

class InputAlertDialog :
    BaseDialogFragment<DialogInputAlertBinding>() {

    private val title: String? by bundleExtra("title")
    private val content: String? by bundleExtra("content")
    private val inputText: String? by bundleExtra("inputText")
    private val confirmText: String? by bundleExtra("confirmText")
    private val cancelText: String? by bundleExtra("cancelText")
    private val identify: String? by bundleExtra("identify")

    private var dialogCallback: InputAlertDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The activity is checked first. With no implementer the buttons still work but report
        // nothing.
        dialogCallback = context as? InputAlertDialogCallback ?: parentFragment as? InputAlertDialogCallback
    }

    override fun setData(savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        // The hint shows the expected word in quotes, so the user knows what to type.
        binding.etInput.hint = "请输入\"$inputText\""
        binding.tvDone.text = confirmText
        binding.tvCancel.text = cancelText
    }

    override fun setListeners() {
        binding.tvDone.setOnClickListener {
            // Trims the input and ignores case, so " DELETE " matches an inputText of "delete". On
            // a mismatch the tap does nothing and the dialog stays open.
            if (binding.etInput.text.toString().trim().equals(inputText,true)) {
                dialogCallback?.onInputAlertConfirm(identify)
                dismiss()
            }
        }
        binding.tvCancel.setOnClickListener {
            dialogCallback?.onInputAlertCancel(identify)
            dismiss()
        }
    }

    interface InputAlertDialogCallback {
        fun onInputAlertConfirm(identify: String?)

        /**
         * Has an empty default body, so hosts only need to handle confirm.
         */
        fun onInputAlertCancel(identify: String?) {}
    }

    companion object {
        fun newInstance(
            title: String,
            content: String,
            inputText: String,
            confirmText: String,
            cancelText: String,
            identify: String? = null,
        ): InputAlertDialog =
            InputAlertDialog().apply {
                arguments = Bundle().apply {
                    putString("title", title)
                    putString("content", content)
                    putString("inputText", inputText)
                    putString("confirmText", confirmText)
                    putString("cancelText", cancelText)
                    putString("identify", identify)
                }
            }
    }

    /**
     * The dialog cannot be dismissed by tapping outside it, so the user must use the done or
     * cancel button.
     */
    override fun cancelableOnTouchOutside(): Boolean = false

    override fun widthRatio(): Float = 0.85f

}
