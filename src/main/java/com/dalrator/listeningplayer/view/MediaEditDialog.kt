/*
 * Shows a full-width bottom sheet offering two actions, move and delete. On attach it finds its
 * listener on the host, and each tap forwards to that listener and then dismisses the dialog. If
 * no host implements MediaEditAction, the taps only close the dialog.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.prilania.architecture.dialog.BaseDialogFragment
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogMediaEditBinding

class MediaEditDialog : BaseDialogFragment<DialogMediaEditBinding>() {

    interface MediaEditAction {
        fun onMove()
        fun onDelete()
    }

    private var mediaEditAction: MediaEditAction? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The Activity is checked first, so it wins when both it and the parent fragment implement
        // the interface.
        mediaEditAction = context as? MediaEditAction ?: parentFragment as? MediaEditAction
    }

    override fun widthRatio() = 1f
    override fun gravity() = Gravity.BOTTOM
    override fun windowAnimations() = R.style.bottomSheet_animation
    override fun setData(savedInstanceState: Bundle?) {
        binding.tvMove.setOnClickListener {
            mediaEditAction?.onMove()
            dismiss()
        }
        binding.tvDelete.setOnClickListener {
            mediaEditAction?.onDelete()
            dismiss()
        }
    }

    override fun setListeners() = Unit

}
