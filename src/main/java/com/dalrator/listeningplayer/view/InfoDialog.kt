/*
 * A two-button message dialog whose texts come from the arguments bundle built by newInstance.
 * When it is attached, it looks for its callback in the host activity first and then in the parent
 * fragment. Each button reports the identify tag to that callback and then dismisses the dialog.
 * If the cancel text is null or empty, the cancel button and its divider are hidden, leaving a
 * confirm-only dialog.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import androidx.core.view.isGone
import com.prilania.architecture.dialog.BaseDialogFragment
import com.prilania.tools.bundleExtra
import com.dalrator.listeningplayer.databinding.DialogInfoBinding

class InfoDialog :
    BaseDialogFragment<DialogInfoBinding>() {

    private val title: CharSequence? by bundleExtra("title")
    private val content: CharSequence? by bundleExtra("content")
    private val cancelText: CharSequence? by bundleExtra("cancelText")
    private val confirmText: CharSequence? by bundleExtra("confirmText")
    private val identify: String? by bundleExtra("identify")

    private var infoDialogCallback: InfoDialogCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If both the activity and the parent fragment implement the callback, the activity wins.
        // If neither does, taps only dismiss the dialog.
        infoDialogCallback = context as? InfoDialogCallback ?: parentFragment as? InfoDialogCallback
    }

    override fun setData(savedInstanceState: Bundle?) {
        binding.tvTitle.text = title
        binding.tvContent.text = content
        binding.tvCancel.text = cancelText
        binding.tvConfirm.text = confirmText

        // A null or empty cancelText hides both the button and its divider together, so no stray
        // divider remains.
        val isCancelGone = cancelText.isNullOrEmpty()
        binding.tvCancel.isGone = isCancelGone
        binding.vDivider1.isGone = isCancelGone
    }

    override fun setListeners() {
        binding.tvCancel.setOnClickListener {
            // The identify tag lets one host tell apart several dialogs that share the same
            // callback.
            infoDialogCallback?.onInfoCancel(identify)
            dismiss()
        }
        binding.tvConfirm.setOnClickListener {
            infoDialogCallback?.onInfoConfirm(identify)
            dismiss()
        }
    }

    interface InfoDialogCallback {
        fun onInfoConfirm(identify: String?)

        /**
         * Has an empty default body, so hosts only need to handle confirm.
         */
        fun onInfoCancel(identify: String?) {}
    }

    companion object {
        fun newInstance(
            title: CharSequence?,
            content: CharSequence?,
            cancelText: CharSequence?,
            confirmText: CharSequence?,
            identify: String? = null,
        ): InfoDialog =
            InfoDialog().apply {
                arguments = Bundle().apply {
                    putCharSequence("title", title)
                    putCharSequence("content", content)
                    putCharSequence("cancelText", cancelText)
                    putCharSequence("confirmText", confirmText)
                    putCharSequence("identify", identify)
                }
            }
    }

    override fun widthRatio(): Float = 0.7f

}
