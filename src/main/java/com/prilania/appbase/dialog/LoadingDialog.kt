package com.prilania.appbase.dialog

import android.os.Bundle
import com.prilania.appbase.R
import com.prilania.appbase.databinding.DialogLoadingBinding
import com.prilania.architecture.dialog.BaseDialogFragment

/**
 * The loading dialog: a progress bar over msg, or "loading" without one. The user can't cancel
 * it; ViewBehaviorImpl dismisses it.
 */
class LoadingDialog : BaseDialogFragment<DialogLoadingBinding>() {

    companion object {
        fun newInstance(msg: String?): LoadingDialog = LoadingDialog().apply {
            // Kept in arguments so the message survives the dialog being recreated. Null shows the
            // default loading text.
            arguments = Bundle().apply { putString("msg", msg) }
        }
    }

    override fun setData(savedInstanceState: Bundle?) {
        // Back cannot close it. With cancelableOnTouchOutside false as well, it stays open until
        // dismissed in code.
        isCancelable = false
        binding.textView.text = arguments?.getString("msg") ?: getString(R.string.loading)
    }

    override fun setListeners() = Unit

    override fun widthRatio(): Float = 0.4f

    override fun dimEnabled(): Boolean = false

    override fun cancelableOnTouchOutside(): Boolean = false
}
