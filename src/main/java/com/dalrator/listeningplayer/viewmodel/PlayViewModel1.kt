/*
 * Drives a media playback screen: it loads one play item from the repository, fills LiveData for
 * the page, and builds a ThreadListeningPlayer that reports playback events back through the
 * OnExoPlayerEvents callbacks. The flow is loadMediaData, then dispatchPageData and
 * initExoPlayerWrapper on the main thread. After that, the UI calls the control methods, which
 * forward to the player. playItem is the state shared by every method, so any call that reads it
 * before loadMediaData finishes throws UninitializedPropertyAccessException. Edits to lyric lines
 * go through the repository and are then pushed into the running player.
 */
package com.dalrator.listeningplayer.viewmodel

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.prilania.architecture.core.BaseViewModel
import com.google.android.exoplayer2.MediaItem
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.model.PlayItem
import com.dalrator.listeningplayer.model.TextPlayItem
import com.dalrator.listeningplayer.model.ThreadListeningPlayer
import com.dalrator.listeningplayer.repository.PlayRepository1
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.PlayConfig
import java.io.File
import javax.inject.Inject
import kotlin.ranges.LongRange
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayViewModel1 @Inject constructor(
    private val playRepository: PlayRepository1, extras: SavedStateHandle
) : BaseViewModel(), ThreadListeningPlayer.OnExoPlayerEvents {

    /**
     * The saved state must contain "mediaId", or construction throws a NullPointerException.
     */
    private val mediaId: Long = extras.get("mediaId")!!

    val pageTitle = MutableLiveData<String>()
    val showVideoPart = MutableLiveData<Boolean>()
    val showListenerBtn = MutableLiveData<Boolean>()
    val textPlayItem = MutableLiveData<TextPlayItem>()
    //当前时间
    val progress = MutableLiveData<Long>()

    val bufferedProgress = MutableLiveData<Long>()

    //总时间
    val duration = MutableLiveData<Long>()

    //显示的(当前时间/总时间)文字
    val progressText = MutableLiveData<String>()

    val hasPrevious = MutableLiveData(false)
    val hasNext = MutableLiveData<Boolean>()

    //定位的行对应的(当前时间/总时间)文字
    val lrcProgressText = MutableLiveData<String>()

    //播放/暂停按钮
    val playPauseIcon = MutableLiveData<Int>()

    //当前定位的行
    val currentLrcPosition = MutableLiveData<Int>()

    val adjustCenter = MutableLiveData<Boolean>()

    val readSentenceLrc = MutableLiveData<LrcItem>()

    val lrcList = MutableLiveData<List<LrcItem>>()

    /**
     * The fields are the media duration, the time ranges of the media items, and the amplitude
     * samples, in that order.
     */
    val audioAmplitudeData = MutableLiveData<Triple<Long, List<LongRange>, List<Float>>>()

    var lrcItemContentChanged = MutableLiveData<LrcItem>()

    var lrcItemsDeleted = MutableLiveData<Boolean>()

    private var exoPlayer: ThreadListeningPlayer? = null
    lateinit var playItem: PlayItem

    val playConfig: PlayConfig
        get() {
            return playItem.playConfig
        }

    val currentLrcPositionValue: Int
        get() {
            return currentLrcPosition.value ?: 0
        }

    /**
     * The page LiveData is set with .value, which needs the main thread, so both steps after the
     * fetch are switched to Dispatchers.Main.
     */
    fun loadMediaData(context: Context, playerViewProvider: PlayerViewProvider) {
        launch {
            playItem = playRepository.getPlayItem(mediaId)
            withContext(Dispatchers.Main) {
                dispatchPageData()
                initExoPlayerWrapper(context, playerViewProvider)
            }
        }
    }

    private fun dispatchPageData() {
        lrcList.value = playItem.mediaLrc

        pageTitle.value = playItem.localMediaItem.displayedName

        showVideoPart.value = playItem.localMediaItem.isVideo()

        // Shown only when the original text exists and is non-empty. A non-null mediaOriText whose
        // text is null throws here.
        showListenerBtn.value =
            playItem.mediaOriText != null && playItem.mediaOriText!!.text!!.isNotEmpty()

        audioAmplitudeData.value = Triple(playItem.localMediaItem.duration,playItem.mediaItemTimeRanges,  playItem.mediaAmplitude)
    }

    private fun initExoPlayerWrapper(
        context: Context, playerViewProvider: PlayerViewProvider
    ) {
        // Every property is set before start(), so the player begins with the saved progress, the
        // lyric items and the config already in place.
        exoPlayer = ThreadListeningPlayer(context).also {
            it.duration = playItem.localMediaItem.duration
            it.startProgress = playItem.localMediaItem.progress
            it.isVideo = playItem.localMediaItem.isVideo()
            it.styledPlayerView = playerViewProvider.provide()
            it.wholeMediaItem=MediaItem.fromUri(playItem.localMediaItem.path)
            it.wholeMediaItems = playItem.mediaItems
            it.srtSectionMediaItems = playItem.onlyLrcMediaItems
            it.lrcItems = playItem.mediaLrc
            it.playConfig = playItem.playConfig
            // Routes the player's callbacks below back into this view model.
            it.onExoPlayerEvents = this
        }
        exoPlayer?.start()
    }

    ///////////START////////OnExoPlayerEvents/////START///////////////
    override fun onPlayProgressUpdate(
        progress: Long, bufferedProgress: Long, duration: Long, progressText: String
    ) {
        // The callbacks use postValue because they may arrive off the main thread. If several
        // posts happen before the main thread runs, observers see only the latest value.
        this.progress.postValue(progress)
        this.bufferedProgress.postValue(bufferedProgress)
        this.duration.postValue(duration)
        this.progressText.postValue(progressText)
    }

    override fun onNewLrcStartPlay(
        lrcPosition: Int,
        forceAdjustCenter: Boolean,
        hasPrevious: Boolean,
        hasNext: Boolean,
        lrcProgressText: String
    ) {
        currentLrcPosition.postValue(lrcPosition)
        // adjustCenter is only ever posted as true here and is never reset in this class.
        if (forceAdjustCenter) {
            adjustCenter.postValue(true)
        }
        this.hasPrevious.postValue(hasPrevious)
        this.hasNext.postValue(hasNext)
        this.lrcProgressText.postValue(lrcProgressText)
    }

    override fun toReadSentence(lrcItem: LrcItem) {
        readSentenceLrc.postValue(lrcItem)
    }

    override fun onIsPlayingStateChanged(isPlaying: Boolean) {
        // Playing shows the pause icon, and paused shows the play icon.
        playPauseIcon.postValue(if (isPlaying) R.drawable.ic_pause else R.drawable.ic_play)
    }
    ///////////END/////////OnExoPlayerEvents/////END/////////

    fun updatePlayConfig(playConfig: PlayConfig) {
        // The in-memory item and the player change at once. Saving to the repository happens
        // afterwards, without a loading indicator.
        playItem.playConfig = playConfig
        exoPlayer?.updatePlayConfig(playConfig)
        launch(showLoading = false) {
            playRepository.updatePlayConfig(playConfig)
        }
    }

    fun previous() {
        exoPlayer?.previous()
    }

    fun next() {
        exoPlayer?.next()
    }

    fun seekTo(lrcPosition: Int) {
        // Jumps to the given lyric line, passing 0L as the second argument.
        exoPlayer?.seekToByLrcPosition(lrcPosition, 0L)
    }

    fun seekToByTotalTime(time: Long) {
        exoPlayer?.seekToByTime(time)
    }

    fun togglePlayPause() {
        exoPlayer?.togglePlayPause()
    }

    private fun play() {
        exoPlayer?.play()
    }

    fun pause() {
        exoPlayer?.pause()
    }

    fun pauseAfterRecordIsPlaying() {
        exoPlayer?.pauseAfterRecordIsPlaying()
    }

    fun playIfPlayingBeforePause() {
        exoPlayer?.playIfPlayingBeforePause()
    }

    //////START/////跟读后//播放////////////////////////////
    fun uploadSentenceFile(uptxt: String, upfile: File,deleteAfter:Boolean=true) {
        launch(loadingMsg = "上传跟读中...") {
            val result=playRepository.uploadSentenceFile(playItem.playConfig.lang.value,  uptxt,upfile)
            // The recorded file is removed only after the upload call returns.
            if(deleteAfter)upfile.delete()
            withContext(Dispatchers.Main) {
                // The score is formatted to one decimal place, for example 92.0 shows as "92.0".
                // Playback then resumes through play().
                showToast(
                    "跟读分数:" + String.format("%.1f", result.total_score)
                )
                play()
            }
        }
    }
    //////END/////跟读后//播放////////////////////////////

    fun writePlayRecord() {
        launch(loadingMsg = "退出中...") {
            // Saves 0 when no progress has been posted yet, then closes the page once the save
            // finishes.
            playRepository.writePlayRecord(progress.value?:0)
            withContext(Dispatchers.Main) {
                finishPage()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Frees the player when the view model is destroyed. Callbacks already posted may still
        // reach observers.
        exoPlayer?.release()
    }

    fun getTextPlayItem(){
        // Does nothing when there is no original text. Otherwise it posts the built item and
        // pauses playback.
        playItem.mediaOriText?.text?.let { text->
            launch {
                textPlayItem.postValue(playRepository.getTextPlayItem(text))
                pause()
            }
        }
    }

    fun changeLrcText(lastLrcItem: LrcItem, content: String){
        launch {
            playRepository.changeLrcText(mediaId,playItem.mediaLrc, lastLrcItem, content)
            // Posts the same edited item so observers can refresh that line.
            lrcItemContentChanged.postValue( lastLrcItem)
        }
    }

    fun deleteSelectedLrcItems(){
        launch {
            playRepository.deleteSelectedLrcItems(mediaId,playItem,playItem.mediaLrc.filter { it.selected })
            // The flag is set before updatePlayConfig so that the player sees it when the config
            // is reapplied. The lists are then reread from playItem to pick up the repository's
            // changes.
            playConfig.needChangeMediaItemsOnce=true
            exoPlayer?.wholeMediaItems = playItem.mediaItems
            exoPlayer?.srtSectionMediaItems = playItem.onlyLrcMediaItems
            exoPlayer?.lrcItems = playItem.mediaLrc
            withContext(Dispatchers.Main){
                // Assigned on the main thread because it uses .value rather than postValue.
                audioAmplitudeData.value = Triple(playItem.localMediaItem.duration,playItem.mediaItemTimeRanges,  playItem.mediaAmplitude)
            }
            exoPlayer?.updatePlayConfig(playConfig)
            // Signals observers to reload the lyric list.
            lrcItemsDeleted.postValue(true)
        }
    }

    fun mergeSelectedLrcItems(){
        launch {
            playRepository.mergeSelectedLrcItems(mediaId,playItem,playItem.mediaLrc.filter { it.selected })
            // Follows the same sequence as the delete path: flag, lists, amplitude data, then
            // config. It also posts lrcItemsDeleted, so observers refresh the same way after a
            // merge.
            playConfig.needChangeMediaItemsOnce=true
            exoPlayer?.wholeMediaItems = playItem.mediaItems
            exoPlayer?.srtSectionMediaItems = playItem.onlyLrcMediaItems
            exoPlayer?.lrcItems = playItem.mediaLrc
            withContext(Dispatchers.Main){
                audioAmplitudeData.value = Triple(playItem.localMediaItem.duration,playItem.mediaItemTimeRanges,  playItem.mediaAmplitude)
            }
            exoPlayer?.updatePlayConfig(playConfig)
            lrcItemsDeleted.postValue(true)
        }
    }

}
