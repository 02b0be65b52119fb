/*
 * Holds the state of a text playback screen: it takes the TextPlayItem from saved state, registers
 * itself as the repository's TextPlayAction callback, and turns each callback into LiveData the
 * screen observes. init must be called first. It wires the callback, initializes the repository
 * with the view model scope, and only then sets showContent. User actions such as play/pause,
 * next, previous, text taps and config changes are passed straight to the repository. onCleared
 * releases the repository.
 */
package com.dalrator.listeningplayer.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.model.TextPlayItem
import com.dalrator.listeningplayer.model.TextSection
import com.dalrator.listeningplayer.repository.TextPlayAction
import com.dalrator.listeningplayer.repository.TextPlayRepository
import com.dalrator.listeningplayer.room.table.PlayConfig
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.ranges.IntRange

class TextPlayViewModel @Inject constructor(
    private val repository: TextPlayRepository,
    extras: SavedStateHandle
) : BaseViewModel(),
    TextPlayAction {

    /**
     * The "!!" makes construction throw if saved state has no "textPlayItem" entry.
     */
    var data = extras.get<TextPlayItem>("textPlayItem")!!
    val showContent = MutableLiveData<Boolean>()
    var currentSectionPosition = MutableLiveData<Int>()
    val hasPrevious = MutableLiveData<Boolean>()
    val hasNext = MutableLiveData<Boolean>()
    val progressText = MutableLiveData<String>()
    val playPauseIcon = MutableLiveData<Int>()
    val section = MutableLiveData<TextSection>()
    val redirectionRange = MutableLiveData<IntRange>()
    val readSentence = MutableLiveData<String>()


    fun init(context: Context) {
        launch {
            // The callback is set before repository.init so that events raised during init already
            // reach this object.
            repository.textPlayAction = this@TextPlayViewModel
            repository.init(context, data, viewModelScope)
            // LiveData.value may only be set on the main thread, so this switch is needed whatever
            // dispatcher launch uses.
            withContext(Dispatchers.Main) {
                showContent.value = true
            }
        }
    }

    /**
     * These callbacks assign value directly, so the repository has to call them on the main
     * thread.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        if (isPlaying) {
            playPauseIcon.value = R.drawable.ic_pause
        } else {
            playPauseIcon.value = R.drawable.ic_play
        }
    }

    override fun onLoadingChanged(loading: Boolean) {
        super.onLoadingChanged(loading)
        if (loading) {
            showLoading()
        } else {
            hideLoading()
        }
    }

    override fun toReadSentence(text: String) {
        readSentence.value = text
    }

    override fun onSectionItemChanged(
        current: Int,
        total: Int,
        hasPrevious: Boolean,
        hasNext: Boolean,
        section: TextSection
    ) {
        this.currentSectionPosition.value = current
        // current is zero-based, so current 0 with total 5 shows "1/5".
        this.progressText.value = "${current + 1}/${total}"
        this.hasPrevious.value = hasPrevious
        this.hasNext.value = hasNext
        this.section.value = section
    }

    override fun onRecitationItemChanged(current: Int, recitationRange: IntRange?) {
        // A null range keeps the last highlighted range, and current is not used.
        recitationRange?.let {
            redirectionRange.value = it
        }
    }


    private fun play() {
        repository.play()
    }

    fun onTextClicked(startIndex: Int): Boolean {
        return repository.onTextClicked(startIndex)
    }

    fun togglePlayPause() {
        repository.togglePlayPause()
    }

    fun next() {
        repository.next()
    }

    fun previous() {
        repository.previous()
    }

    fun getPlayConfig(): PlayConfig {
        return repository.playConfig
    }

    fun pauseAfterRecordIsPlaying() {
        repository.pauseAfterRecordIsPlaying()
    }

    fun playIfPlayingBeforePause() {
        repository.playIfPlayingBeforePause()
    }

    fun onUpdatePlayConfig(playConfig: PlayConfig) {
        repository.updatePlayConfig(playConfig)
    }

    fun uploadSentenceFile(uptxt: String, upfile: File, deleteAfter: Boolean = true) {
        launch(loadingMsg = "上传跟读中...") {
            val data = repository.uploadSentenceFile(uptxt, upfile)
            // The file is deleted only after the upload call returns, so an exception from the
            // upload leaves it on disk.
            if (deleteAfter) {
                upfile.delete()
            }
            withContext(Dispatchers.Main) {
                // The score is shown with one decimal place, so 87.26 appears as 87.3.
                showToast("跟读分数:${"%.1f".format(data.total_score)}")
                // Playback resumes once the score has been shown.
                play()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        repository.release()
    }
}
