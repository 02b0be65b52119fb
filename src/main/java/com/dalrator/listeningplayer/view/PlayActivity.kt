/*
 * Hosts the playback screen: it wires the view model's live data to the progress bar, waveform
 * view, transport buttons and a scrolling list of subtitle lines, and forwards user taps, drags
 * and dialog results back to the view model. Playback state lives in the view model; the activity
 * only keeps view flags such as whether the current line is on screen, whether edit mode is on,
 * and whether the last progress change came from a seek. An edit mode over the line list lets the
 * user select lines to delete or merge, and it is left through the title bar's cancel button.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import android.content.Intent
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.WindowManager
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.architecture.dialog.OnDialogFragmentDismissCallback
import com.prilania.permissions.requestXPermissions
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityPlayBinding
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.room.table.PlayMode
import com.dalrator.listeningplayer.viewmodel.PlayViewModel1
import com.dalrator.listeningplayer.viewmodel.PlayerViewProvider
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class PlayActivity : Hilt_PlayActivity(), PlayerViewProvider,
    OnAudioRecordFinishedCallback, PlaySettingsCallback, OnDialogFragmentDismissCallback {

    /**
     * Shared with the lifecycle in afterCreate, so the view model receives the activity's
     * lifecycle events.
     */
    private val playViewModel: PlayViewModel1 by baseViewModels()

    /**
     * Gives the view model side the player view to attach its player to.
     */
    override fun provide(): StyledPlayerView = binding.playerView

    private lateinit var playTitle: PlayTitle
    private lateinit var layoutManager: CenterLayoutManager
    /**
     * Builds the title view and keeps it in playTitle; setListeners and the edit-mode code read
     * playTitle.binding, so this must have run before them.
     */
    override fun titleView(): ITitleView<*> = PlayTitle(this).apply { playTitle = this }

    private lateinit var lrcAdapter: LrcAdapter
    /**
     * Starts true, so the locate button begins disabled until the adapter reports that the current
     * line scrolled out of view.
     */
    private var currentPositionIsVisible = true
    private var editMode = false

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Keeps the screen on while this activity is in the window, since lines and waveform must
        // stay readable during playback.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        lifecycle.addObserver(playViewModel)
        // The layout manager is created here, before media loading can fire observers that call
        // adjustLrcCenter on it.
        setViews()
        playViewModel.loadMediaData(this, this)
    }

    override fun observe() {
        playViewModel.showVideoPart.observe(this) { binding.gVideo.isVisible = it }
        playViewModel.showListenerBtn.observe(this) { binding.tvListener.isVisible = it }
        playViewModel.textPlayItem.observe(this) {
            startActivity(
                Intent(this, TextPlayActivity::class.java)
                    .putExtra("name", title)
                    .putExtra("textPlayItem", it)
            )
        }
        playViewModel.pageTitle.observe(this) { title = it }
        // seekHappened is read once and then cleared, so only the first progress update after a
        // seek reaches the waveform with false; every later tick passes true.
        playViewModel.progress.observe(this) {
            binding.progressBar.progress = it.toInt()
            binding.lumpView.updateTime(it, !seekHappened)
            seekHappened = false
        }
        playViewModel.duration.observe(this) {
            binding.progressBar.max = it.toInt()
        }
        playViewModel.bufferedProgress.observe(this) { binding.progressBar.secondaryProgress = it.toInt() }
        playViewModel.progressText.observe(this) { binding.tvProgress.text = it }
        playViewModel.playPauseIcon.observe(this) { binding.ibPlayPause.setImageResource(it) }
        // Updates arriving before the first line list has built the adapter are dropped; the list
        // follows the current line only while it is visible or the user is dragging the waveform.
        playViewModel.currentLrcPosition.observe(this) {
            if (::lrcAdapter.isInitialized) {
                if (currentPositionIsVisible || audioAmplitudeScrollingFromUser) adjustLrcCenter()
                lrcAdapter.updatePosition(it)
            }
        }
        playViewModel.adjustCenter.observe(this) {
            seekHappened = true
            adjustLrcCenter()
        }
        playViewModel.readSentenceLrc.observe(this, ::showRecordAudioDialog)
        playViewModel.lrcList.observe(this, ::setLrcAdapter)
        playViewModel.audioAmplitudeData.observe(this) { binding.lumpView.setData(it.third, it.second, it.first) }
        playViewModel.hasPrevious.observe(this) {
            binding.ibPrevious.isEnabled = it
            binding.ibPrevious.imageTintList =
                if (it) ColorStateList.valueOf(resources.getColor(R.color.textWhiteColor))
                else ColorStateList.valueOf(resources.getColor(R.color.disableColor))
        }
        playViewModel.hasNext.observe(this) {
            binding.ibNext.isEnabled = it
            binding.ibNext.imageTintList =
                if (it) ColorStateList.valueOf(resources.getColor(R.color.textWhiteColor))
                else ColorStateList.valueOf(resources.getColor(R.color.disableColor))
        }
        playViewModel.lrcProgressText.observe(this) { binding.tvSectionIndex.text = it }
        // Clicking cancel programmatically runs its listener, which leaves edit mode, clears the
        // adapter's selection and resets the title counts.
        playViewModel.lrcItemContentChanged.observe(this) {
            lrcAdapter.updateLrcContent(it)
            playTitle.binding.tvCancel.performClick()
        }
        playViewModel.lrcItemsDeleted.observe(this) {
            lrcAdapter.notifyDataSetChanged()
            playTitle.binding.tvCancel.performClick()
        }
    }

    private var lastLrcItem: LrcItem? = null
    /**
     * Registered as a property initializer so registration happens before the activity starts, as
     * the result API requires.
     */
    private val changeLrcLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == RESULT_OK) {
                // On RESULT_OK, the edited text is applied to the line stored in lastLrcItem when
                // the editor was launched.
                val content = it.data!!.getStringExtra("content")!!
                playViewModel.changeLrcText(lastLrcItem!!,content)
            }
        }

    /**
     * Each new line list replaces the adapter, and its callbacks route clicks, edits and selection
     * changes back into this activity.
     */
    private fun setLrcAdapter(lrcItems: List<LrcItem>) {
        binding.rvLrc.adapter = LrcAdapter(lrcItems, playViewModel.playConfig.dictationFlag, playViewModel.playItem.localMediaItem.isLocal).apply {
            onCurrentPositionVisibleChangedCallback = { currentPositionIsVisible = it; setLocationBtn() }
            onSubtitleItemClicked = { _, timeStamp ->
                seekHappened = true
                playViewModel.seekTo(timeStamp)
            }
            // The line is remembered before launch, because the result callback receives only the
            // new text.
            toChangeLrcContent = {
                lastLrcItem = it
                changeLrcLauncher.launch(Intent(this@PlayActivity, InputActivity::class.java).putExtra("content", it.text))
            }
            editModeCallback = { this@PlayActivity.editMode = true; setTitleViewsAsEditMode() }
            onSelectedChangedCallback = { count, canMerge -> setTitleEdit(count, canMerge) }
        }.also { lrcAdapter = it }
        binding.rvLrc.addItemDecoration(SubtitleItemDecoration())
    }

    /**
     * Entering edit mode hides the back button, shows the edit actions, pauses playback and covers
     * the bottom controls; leaving reverses the visibility changes without resuming.
     */
    private fun setTitleViewsAsEditMode() {
        playTitle.binding.ibAppTitleLeft.isVisible = !editMode
        playTitle.binding.gEdit.isVisible = editMode
        if (editMode) playViewModel.pause()
        binding.vBottomCover.isVisible = editMode
    }

    /**
     * A count of 0 disables delete and greys it out; a count of 3 shows (3) after the label and
     * enables it. Merge depends only on canMerge.
     */
    private fun setTitleEdit(count: Int, canMerge: Boolean) {
        val enableDelete = count > 0
        playTitle.binding.run {
            tvDelete.text = "删除($count)"
            tvDelete.isEnabled = enableDelete
            tvDelete.setTextColor(if (enableDelete) ContextCompat.getColor(this@PlayActivity, R.color.textWhiteColor)
            else ContextCompat.getColor(this@PlayActivity, R.color.disableColor))
            tvMerge.isEnabled = canMerge
            tvMerge.setTextColor(if (canMerge) ContextCompat.getColor(this@PlayActivity, R.color.textWhiteColor)
            else ContextCompat.getColor(this@PlayActivity, R.color.disableColor))
        }
    }

    private fun setViews() {
        layoutManager = CenterLayoutManager(this@PlayActivity)
        binding.rvLrc.layoutManager = layoutManager
        binding.rvLrc.itemAnimator = null // 禁用动画
        // Sets the button's initial state from currentPositionIsVisible, which starts true.
        setLocationBtn()
    }

    override fun setListeners() {
        binding.tvListener.setOnClickListener { playViewModel.getTextPlayItem() }
        binding.ibPlayPause.setOnClickListener { playViewModel.togglePlayPause() }
        binding.ibLocation.setOnClickListener {
            adjustLrcCenter()
        }
        binding.lumpView.onDragCallback = {
            seekHappened = true
            playViewModel.seekToByTotalTime(it)
        }
        // Playback pauses while the user scrolls the waveform and resumes when the scroll ends, if
        // it was playing before.
        binding.lumpView.scrollingFromUserStateCallback = {
            audioAmplitudeScrollingFromUser = it
            if (it) playViewModel.pauseAfterRecordIsPlaying() else playViewModel.playIfPlayingBeforePause()
        }
        binding.ibPrevious.setOnClickListener { seekHappened = true; playViewModel.previous() }
        binding.ibNext.setOnClickListener { seekHappened = true;playViewModel.next() }
        // Pauses before the settings dialog opens; onDialogFragmentDismiss resumes playback when
        // that dialog closes.
        binding.ibMore.setOnClickListener {
            playViewModel.pauseAfterRecordIsPlaying()
            PlaySettingsDialog.newInstance(playViewModel.playConfig).show(supportFragmentManager)
        }
        playTitle.binding.run {
            tvCancel.setOnClickListener { editMode = false; setTitleViewsAsEditMode(); lrcAdapter.resetEditMode(); setTitleEdit(0, false) }
            tvDelete.setOnClickListener { playViewModel.deleteSelectedLrcItems() }
            tvMerge.setOnClickListener { playViewModel.mergeSelectedLrcItems() }
        }
    }

    /**
     * Only the settings dialog triggers a resume; other dismissed dialogs are ignored here.
     */
    override fun onDialogFragmentDismiss(dialog: DialogFragment) {
        if (dialog is PlaySettingsDialog) playViewModel.playIfPlayingBeforePause()
    }

    override fun onUpdatePlayConfig(playConfig: PlayConfig) {
        playViewModel.updatePlayConfig(playConfig)
        // The adapter's dictation display is switched on only when the new mode is DICTATION and
        // off for every other mode.
        lrcAdapter.setDictationFlag(playConfig.playMode == PlayMode.DICTATION)
    }

    private fun showRecordAudioDialog(lrcItem: LrcItem) {
        // The recording dialog is opened from the permission callback, and it may be shown even
        // after the activity's state has been saved.
        requestXPermissions(arrayOf(Manifest.permission.RECORD_AUDIO)) {
            RecordAudioDialog.newInstance(lrcItem.text).showAllowingStateLoss(supportFragmentManager)
        }
    }

    /**
     * Called by the recording dialog; the sentence text and the recorded file go to the view model
     * for upload.
     */
    override fun onAudioRecordFinished(text: String, audioFilePath: String) {
        playViewModel.uploadSentenceFile(text, File(audioFilePath))
    }

    /**
     * True while the user drags the waveform, which lets current-line updates recenter the list
     * even when that line is off screen.
     */
    private var audioAmplitudeScrollingFromUser = false
    /**
     * Set by every seek path (drag, line click, previous, next, adjustCenter) so the next progress
     * update is marked as coming from a seek.
     */
    private var seekHappened = false
    /**
     * The locate button is enabled and white only when the current line is off screen; otherwise
     * it is disabled and grey.
     */
    private fun setLocationBtn() {
        binding.ibLocation.isEnabled = !currentPositionIsVisible
        binding.ibLocation.imageTintList =
            if (currentPositionIsVisible) ColorStateList.valueOf(resources.getColor(R.color.disableColor))
            else ColorStateList.valueOf(resources.getColor(R.color.textWhiteColor))
    }

    /**
     * Back only asks the view model to write the play record; the default back behaviour is not
     * invoked from here.
     */
    override fun onBackPressed() {
        playViewModel.writePlayRecord()
    }

    /**
     * Smoothly scrolls the list to the view model's current line index using the center layout
     * manager.
     */
    private fun adjustLrcCenter() {
        layoutManager.smoothScroll(binding.rvLrc, playViewModel.currentLrcPositionValue)
    }
}
