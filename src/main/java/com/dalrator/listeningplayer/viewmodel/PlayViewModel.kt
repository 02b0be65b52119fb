/*
 * Drives playback of one stored media entry as a playlist of per-line clips, one for each lyric
 * item, and publishes playback state to the UI through LiveData. loadMediaData fetches the entry
 * and its lyric lines from PlayRepository, then builds the player on the main thread, and only
 * after that can the control methods be used. The player pauses at the end of every clip.
 * Player.Listener callbacks then count plays, replay the line, advance to the next line or hand
 * the position to a read-aloud step. uploadSentenceFile scores a recorded sentence and then
 * resumes through play().
 */
package com.dalrator.listeningplayer.viewmodel

import android.annotation.SuppressLint
import android.content.Context
import android.util.Log
import androidx.annotation.DrawableRes
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import com.prilania.architecture.core.BaseViewModel
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.repository.PlayRepository
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.PlayConfig
import java.io.File
import java.util.Formatter
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Deprecated("not use")
class PlayViewModel @Inject constructor(private val playRepository: PlayRepository, extras: SavedStateHandle) : BaseViewModel(), Player.Listener {

    /**
     * Read once from the saved-state extras as a Number, so either an Int or a Long argument
     * becomes a Long id.
     */
    private val mediaId = extras.get<Number?>("mediaId")!!.toLong()
    lateinit var mediaInfo: MediaItem
    val showVideoPart = MutableLiveData<Boolean>()
    val pageTitle = MutableLiveData<String>()

    private lateinit var exoPlayer: ExoPlayer

    private var mediaDurationInMs = 0L
    /**
     * Set in onStop and read in onStart, so playback resumes only if it was running when the
     * screen stopped.
     */
    private var isPlayingBeforeStop = false

    val progress = MutableLiveData<Long>()
    val duration = MutableLiveData<Long>()
    val bufferedProgress = MutableLiveData<Long>()
    val progressText = MutableLiveData<String>()
    val durationText = MutableLiveData<String>()
    @DrawableRes
    val playPauseIcon = MutableLiveData<Int>()
    /**
     * Util.getStringForTime reuses this builder and formatter on every progress tick instead of
     * allocating new ones.
     */
    private val stringBuilder: StringBuilder by lazy { StringBuilder() }
    private val formatter: Formatter by lazy { Formatter(stringBuilder, Locale.getDefault()) }
    val currentMediaItemPosition = MutableLiveData<Int>()
    val toReadSentencePosition = MutableLiveData<Int>()
    val lrcList = MutableLiveData<List<LrcItem>>()
    /**
     * Holds the total duration, the from..to time range of each lyric line, and the floats that
     * come back as the third part of the media data.
     */
    val lumpsData = MutableLiveData<Triple<Long, List<LongRange>, List<Float>>>()
    val hasPrevious = MutableLiveData(false)
    val hasNext = MutableLiveData<Boolean>()
    val sectionText = MutableLiveData<String>()
    /**
     * Kept apart from isPlayingBeforeStop, so a pause and resume around recording does not
     * overwrite the lifecycle state.
     */
    private var isPlayingBeforePause = false
    /**
     * Before any transition has set the position, this falls back to index 0, which is the first
     * clip that loads.
     */
    private val currentPlayingLrcItem: LrcItem?
        get() {
            return lrcList.value?.getOrNull(currentMediaItemPosition.value ?: 0)
        }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
        if (isPlayingBeforeStop && !isPlaying()) {
            play()
        }
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
        isPlayingBeforeStop = isPlaying()
        if (isPlaying()) {
            pause()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
        // Stopping before release ends playback before the player's resources are freed; a screen
        // left before the load built the player has none to free.
        if (!::exoPlayer.isInitialized) return
        stop()
        release()
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Log.i("sck220", "onPlayerError: ${error.errorCode} ${error.errorCodeName}")
        error.printStackTrace()
    }

    /**
     * Order matters here: mediaInfo and mediaDurationInMs must be set before initExoPlayer reads
     * isVideo, and every LiveData write is switched to the main thread.
     */
    fun loadMediaData(context: Context, playerViewProvider: PlayerViewProvider) {
        launch {
            val mediaData = playRepository.getMediaData(mediaId)
            mediaInfo = mediaData.first
            mediaDurationInMs = mediaInfo.duration
            withContext(Dispatchers.Main) {
                lrcList.value = mediaData.second
                pageTitle.value = mediaInfo.name
                showVideoPart.value = mediaInfo.isVideo()
            }
            // Builds one player item per lyric line from the file path and duration, so playlist
            // indexes match lrcList indexes.
            val mediaItems = playRepository.getMediaItems(mediaData.second, mediaInfo.path, mediaInfo.duration)
            withContext(Dispatchers.Main) {
                initExoPlayer(context, playerViewProvider, mediaItems)
                dispatchSectionData(false, mediaItems.size > 1, 0, mediaItems.size)
            }
            withContext(Dispatchers.Main) {
                lumpsData.value = Triple(mediaInfo.duration, mediaData.second.map { it.fromTime..it.toTime }, mediaData.third)
            }
        }
    }

    /**
     * Pausing at the end of each item is what creates the per-line stop that
     * onPlayWhenReadyChanged reacts to.
     */
    internal fun initExoPlayer(context: Context, playerViewProvider: PlayerViewProvider, mediaItems: List<com.google.android.exoplayer2.MediaItem>) {
        val exoPlayer = ExoPlayer.Builder(context)
            .setPauseAtEndOfMediaItems(true)
            .build()
        this.exoPlayer = exoPlayer
        setExoPlayerByConfig()
        exoPlayer.addListener(this)
        // Only video entries attach a view, and audio plays without one.
        if (mediaInfo.isVideo()) {
            playerViewProvider.provide().player = exoPlayer
        }
        mediaItems.forEach { exoPlayer.addMediaItem(it) }
        exoPlayer.setPlayWhenReady(true)
        exoPlayer.prepare()
    }

    /**
     * This needs the player to be built first, because setExoPlayerByConfig reads exoPlayer
     * directly.
     */
    fun updatePlayConfig(playConfig: PlayConfig) {
        this.playConfig = playConfig
        setExoPlayerByConfig()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun setExoPlayerByConfig() {
        exoPlayer.setPlaybackSpeed(playConfig.playSpeed)
    }

    /**
     * Only a pause caused by reaching the end of a clip counts as a finished line, so user pauses
     * are ignored here.
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            onPlayOneLrcFinish()
        }
    }

    /**
     * Set true when a clip ends and cleared once playback actually starts again, so play() can
     * tell "resume after a line end" apart from a plain resume.
     */
    private var pauseForEndOfMediaItem = false

    /**
     * In read-sentence mode, publishing the index hands control to the UI, which later resumes
     * through uploadSentenceFile or play(). Otherwise, play() is called at once and decides
     * whether to replay the line or move on.
     */
    private fun onPlayOneLrcFinish() {
        currentPlayingLrcItem?.growPlayedCount()
        pauseForEndOfMediaItem = true
        if (playConfig.readSentenceFlag) {
            toReadSentencePosition.value = getCurrentMediaPosition()
        } else {
            play()
        }
    }

    /**
     * Transitions caused by adding items while the player is built are skipped, so setup does not
     * reset counts or sections.
     */
    override fun onMediaItemTransition(mediaItem: com.google.android.exoplayer2.MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        if (reason != Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            onStartPlayNewLrc()
        }
    }

    /**
     * The played count of the line being left is reset, so each line's repeat count starts fresh
     * the next time it is reached.
     */
    private fun onStartPlayNewLrc() {
        val currentValue = currentMediaItemPosition.value ?: 0
        val newValue = getCurrentMediaPosition()
        if (newValue != currentValue) {
            lrcList.value?.getOrNull(currentValue)?.resetPlayedCount()
            currentMediaItemPosition.value = newValue
            val hasPrevious = exoPlayer.hasPreviousMediaItem()
            val hasNext = exoPlayer.hasNextMediaItem()
            dispatchSectionData(hasPrevious, hasNext, newValue, exoPlayer.mediaItemCount)
        }
    }

    /**
     * The label is 1-based. For example, a position of 0 in 5 sections gives "1/5".
     */
    internal fun dispatchSectionData(hasPrevious: Boolean, hasNext: Boolean, curSectionPosition: Int, sectionCount: Int) {
        this.hasPrevious.value = hasPrevious
        this.hasNext.value = hasNext
        sectionText.value = "${curSectionPosition + 1}/${sectionCount}"
    }


    fun previous() {
        exoPlayer.seekToPreviousMediaItem()
    }

    fun next() {
        exoPlayer.seekToNextMediaItem()
    }

    fun seekTo(mediaIndex: Int, positionMs: Long = 0) {
        exoPlayer.seekTo(mediaIndex, positionMs)
    }

    /**
     * The range check is inclusive at both ends, so a time shared by two adjacent lines goes to
     * the earlier one. For example, time 15000 in a line spanning 12000..18000 at index 2 seeks to
     * item 2 at offset 3000.
     */
    fun seekToByTotalTime(time: Long) {
        val lrcItem = lrcList.value?.firstOrNull { time >= it.fromTime && time <= it.toTime } ?: return
        val index = lrcList.value?.indexOf(lrcItem) ?: return
        if (index >= 0) {
            seekTo(index, time - lrcItem.fromTime)
            updateProgressOnce()
        }
    }

    /**
     * This refreshes progress on state changes even while the polling loop is stopped, for example
     * after a seek while paused.
     */
    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        //update progress
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED,
            )) {
            updateProgressOnce()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
    }

    /**
     * Holds the current polling job, so that at most one loop runs at a time.
     */
    private var lastUpdateProgressJob: Job? = null

    /**
     * Clearing pauseForEndOfMediaItem here means the flag stays true through any read-aloud step,
     * until playback really restarts.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        if (isPlaying) {
            pauseForEndOfMediaItem = false
            updateProgressLoop()
            playPauseIcon.value = R.drawable.ic_pause
        } else {
            playPauseIcon.value = R.drawable.ic_play
            stopUpdateProgressLoop()
        }
    }

    /**
     * The previous job is cancelled first, so repeated play events do not stack loops. The loop
     * polls every 10 ms until it is cancelled.
     */
    private fun updateProgressLoop() {
        stopUpdateProgressLoop()
        lastUpdateProgressJob = viewModelScope.launch {
            while (true) {
                updateProgressOnce()
                delay(10)
            }
        }
    }

    /**
     * Clip positions are relative to the clip, so the clip's start is added back to show time
     * within the whole file. For example, a clip start of 12000 plus a content position of 3000
     * gives 15000.
     */
    private fun updateProgressOnce() {
        val clipStartPositionMs = exoPlayer.currentMediaItem?.clippingConfiguration?.startPositionMs ?: 0
        val currentPosition = clipStartPositionMs + exoPlayer.contentPosition
        val mediaDuration = mediaDurationInMs
        val bufferedPosition = clipStartPositionMs + exoPlayer.contentBufferedPosition

        progress.value = currentPosition
        duration.value = mediaDuration
        bufferedProgress.value = bufferedPosition
        progressText.value = Util.getStringForTime(stringBuilder, formatter, currentPosition)
        durationText.value = Util.getStringForTime(stringBuilder, formatter, mediaDuration)
    }

    private fun stopUpdateProgressLoop() {
        lastUpdateProgressJob?.cancel()
    }


    fun togglePlayPause() {
        if (isPlaying()) {
            pause()
        } else {
            play()
        }
    }

    /**
     * The setter is private, so updatePlayConfig is the only way to change the config, and it also
     * re-applies the speed.
     */
    var playConfig = PlayConfig()
        private set

    /**
     * After a line ends, play() replays the same line while its item says it needs a replay for
     * repeatCount. Otherwise it moves to the next line, or wraps to the first line when there is
     * none. When the whole playlist has ended, it restarts from the first line.
     */
    internal fun play() {
        if (pauseForEndOfMediaItem) {
            val currentLrcItem = currentPlayingLrcItem
            if (currentLrcItem != null && currentLrcItem.needReplay(playConfig.repeatCount)) {
                seekTo(getCurrentMediaPosition(), 0)
            } else {
                if (hasNext.value == true) {
                    next()
                } else {
                    seekToFirst()
                }
            }
        } else if (exoPlayer.playbackState == Player.STATE_ENDED) {
            seekToFirst()
        }
        exoPlayer.play()
    }

    private fun seekToFirst() {
        seekTo(0, 0)
    }

    fun pause() {
        exoPlayer.pause()
    }

    /**
     * Index of the current clip, which is also the index of its lyric line.
     */
    fun getCurrentMediaPosition(): Int = exoPlayer.currentMediaItemIndex

    /**
     * This pairs with playIfPlayingBeforePause. The flag records whether playback was running, so
     * only playback that this call paused is resumed.
     */
    fun pauseAfterRecordIsPlaying() {
        isPlayingBeforePause = isPlaying()
        if (isPlayingBeforePause) {
            pause()
        }
    }

    fun playIfPlayingBeforePause() {
        if (isPlayingBeforePause) {
            play()
        }
    }

    private fun stop() = exoPlayer.stop()

    private fun release() = exoPlayer.release()

    /**
     * Returns false before the player is built, which lets the lifecycle callbacks run before
     * loading finishes.
     */
    private fun isPlaying() = ::exoPlayer.isInitialized && exoPlayer.isPlaying

    interface PlayerViewProvider {
        fun provide(): StyledPlayerView
    }

    /**
     * Cancels the polling loop when the view model is cleared.
     */
    override fun onCleared() {
        super.onCleared()
        stopUpdateProgressLoop()
    }

    /**
     * The upload uses the configured language. The file is deleted before the result is shown, and
     * then play() resumes, normally advancing or replaying according to the end-of-line state.
     */
    fun uploadSentenceFile(uptxt: String, upfile: File, deleteAfter: Boolean = true) {
        launch(loadingMsg = "上传跟读中...") {
            val res = playRepository.uploadSentenceFile(playConfig.lang.value, uptxt, upfile)
            if (deleteAfter) {
                upfile.delete()
            }
            withContext(Dispatchers.Main) {
                // The score is formatted with one decimal place.
                showToast("跟读分数:${String.format("%.1f", res.total_score)}")
                play()
            }
        }
    }
}
