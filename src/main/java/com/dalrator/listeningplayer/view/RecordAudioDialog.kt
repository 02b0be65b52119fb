/*
 * Records audio in a full-width dialog pinned to the bottom of the screen and hands the resulting
 * file back to the host. Shortly after setup the view model starts recording while the stop button
 * runs a countdown of maxTime. Either the countdown ending or a tap stops the view model. Its FFT
 * and decibel streams drive the two audio views, and its file emission calls the host callback
 * with the original text, then dismisses the dialog.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.prilania.tools.safeBundleExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.DialogRecordAudioBinding
import com.dalrator.listeningplayer.viewmodel.RecordAudioViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class RecordAudioDialog : Hilt_RecordAudioDialog() {

    override fun windowAnimations(): Int {
        return R.style.bottomSheet_animation
    }

    override fun dimEnabled(): Boolean {
        return false
    }

    override fun gravity(): Int {
        return Gravity.BOTTOM
    }

    override fun widthRatio(): Float {
        return 1f
    }

    private val text: String by safeBundleExtra()

    /**
     * 最大录音时间，默认60s,60000ms
     */
    private val maxTime: Long by safeBundleExtra()

    companion object {
        // Both values go into the arguments bundle, so they are kept when the fragment is
        // recreated; maxTime defaults to 60 * 1000 = 60000 ms.
        fun newInstance(text: String, maxTime: Long = 60 * 1000L) = RecordAudioDialog().apply {
            arguments = Bundle().apply {
                putString("text", text)
                putLong("maxTime", maxTime)
            }
        }
    }

    private val viewModel: RecordAudioViewModel by viewModels()
    private var onAudioRecordFinishedCallback: OnAudioRecordFinishedCallback? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // With this safe cast, a host that does not implement the callback leaves it null, and the
        // recording result is then dropped without error.
        onAudioRecordFinishedCallback = context as? OnAudioRecordFinishedCallback
    }

    override fun setData(savedInstanceState: Bundle?) {
        viewModel.audioFileLiveData.observe(viewLifecycleOwner) {
            onAudioRecordFinishedCallback?.onAudioRecordFinished(text, it)
            dismiss()
        }
        // Recording begins 60 ms after setup; the hint stays fully visible for 3 s, then fades
        // over another 3 s.
        binding.root.postDelayed({
            viewModel.start()
            lifecycleScope.launch {
                delay(3000L)
                binding.tvRecordAudioHint.animate().alpha(0f).setDuration(3000L).start()
            }
            binding.ivStop.countDownShowProgress(maxTime)
        }, 60L)
    }

    override fun setListeners() {
        viewModel.fftData.observe(viewLifecycleOwner) {
            binding.audioView1.setWaveData(it)
        }
        viewModel.audioDb.observe(viewLifecycleOwner) {
            binding.audioView.setVolume(it)
        }
        binding.ivStop.onFinishCallback = {
            viewModel.stop()
        }
        binding.ivStop.setOnClickListener {
            viewModel.stop()
        }
    }
}
