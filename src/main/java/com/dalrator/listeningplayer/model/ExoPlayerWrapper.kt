/*
 * Plays a media file split into lyric clips, optionally with a second player that shows the
 * picture while the first plays only the sound. The caller calls setData and setPlayConfig, and
 * optionally sets startProgress, before init. init builds the players, loads the playlist once
 * through setExoPlayerByConfig, then prepares. Listener callbacks on the audio player track the
 * current LrcItem from each item's numeric mediaId and count its plays to switch repeat mode on or
 * off. At each item end they either resume after a pause or hand the sentence to the listener.
 * While playing, a coroutine loop reports absolute progress, which is the clip start plus the
 * position inside the clip.
 */
package com.dalrator.listeningplayer.model

import android.content.Context
import android.util.Log
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.PlayConfig
import java.util.Formatter
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * Only the audio player gets this listener, so the video player is driven entirely from these
 * callbacks through seeks, speed, play and pause.
 */
class ExoPlayerWrapper(private val coroutineScope: CoroutineScope) : Player.Listener {
    private lateinit var exoPlayer: ExoPlayer
    private var videoExoPlayer: ExoPlayer? = null
    private var onExoPlayerEvents: OnExoPlayerEvents? = null

    private lateinit var mediaPath: String
    private var duration = 0L
    /**
     * The full playlist, which can include standalone audio items; onlyLrcMediaItems holds only
     * lyric items, and playMode.completeData picks between the two.
     */
    private lateinit var mediaItems: List<MediaItem>
    private lateinit var onlyLrcMediaItems: List<MediaItem>
    private lateinit var lrcItems: List<LrcItem>
    private lateinit var playConfig: PlayConfig

    /**
     * Must run before init, because createVideoPlayer reads mediaPath and setExoPlayerByConfig
     * reads both lists.
     */
    fun setData(
        mediaPath: String,
        duration: Long,
        mediaItems: List<MediaItem>,
        onlyLrcMediaItems: List<MediaItem>,
        lrcItems: List<LrcItem>
    ) {
        this.mediaPath = mediaPath
        this.duration = duration
        this.mediaItems = mediaItems
        this.onlyLrcMediaItems = onlyLrcMediaItems
        this.lrcItems = lrcItems
    }

    fun setExoPlayerEvents(onExoPlayerEvents: OnExoPlayerEvents) {
        this.onExoPlayerEvents = onExoPlayerEvents
    }

    /**
     * Must run before init, because init reads playConfig through setExoPlayerByConfig.
     */
    fun setPlayConfig(playConfig: PlayConfig) {
        this.playConfig = playConfig
    }

    fun init(context: Context, styledPlayerView: StyledPlayerView, isVideo: Boolean) {
        exoPlayer = ExoPlayer.Builder(context).build()
        exoPlayer.addListener(this)
        if (isVideo) {
            // The audio player has its video track disabled, and createVideoPlayer disables audio
            // on the other player, so sound and picture come from separate players.
            exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters.buildUpon().setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true).build()
            createVideoPlayer(context, styledPlayerView)
        }
        // With firstFlag true, the item list is loaded from the start and then seeks to
        // startProgress, so startProgress must be set before init.
        setExoPlayerByConfig(true)
        exoPlayer.prepare()
    }

    private fun createVideoPlayer(context: Context, styledPlayerView: StyledPlayerView) {
        videoExoPlayer = ExoPlayer.Builder(context).build()
        videoExoPlayer = videoExoPlayer?.apply {
            trackSelectionParameters = trackSelectionParameters.buildUpon()
                .setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                .build()
        }
        videoExoPlayer?.setMediaItem(MediaItem.fromUri(mediaPath))
        styledPlayerView.player = videoExoPlayer
        videoExoPlayer?.playWhenReady = false
        videoExoPlayer?.prepare()
        // The video player holds the whole unclipped file, so the absolute startProgress is used
        // directly.
        if (startProgress > 0L) {
            videoExoPlayer?.seekTo(startProgress)
        }
    }


    private val currentMediaItem get() = exoPlayer.currentMediaItem

    /**
     * A mediaId that parses as an int is a lyric index; anything else yields -1. For example, "3"
     * gives 3, a lyric item, while a non-numeric id gives -1, a standalone item.
     */
    private val currentMediaItemLrcPosition get() = currentMediaItem?.mediaId?.toIntOrNull() ?: -1

    private val currentIsLrcMediaItem get() = currentMediaItemLrcPosition >= 0

    // 当前MediaItem代表的LrcItem，如果是单独音频列表定位位置，则是独立的MediaItem，所以后面各地方增加空判断
    private var currentLrcPosition = 0

    /**
     * An out-of-range currentLrcPosition yields null instead of throwing, which is why callers use
     * ?. on this value.
     */
    private val currentLrcItem get() = lrcItems.getOrNull(currentLrcPosition)

    /**
     * Absolute start time in ms across the whole file, read only during init.
     */
    var startProgress = 0L

    /**
     * Reapplies with firstFlag false, so a playlist swap keeps the current lyric and its position
     * instead of restarting.
     */
    fun updatePlayConfig(playConfig: PlayConfig) {
        this.playConfig = playConfig
        setExoPlayerByConfig()
    }

    /**
     * Speed is always applied. Repeat and pause settings apply only on a lyric item, and on the
     * first call no item is loaded yet, so they are skipped. The item list is replaced only while
     * needChangeMediaItemsOnce is set, and the flag is then cleared.
     */
    private fun setExoPlayerByConfig(firstFlag: Boolean = false) {
        setPlaybackSpeed(playConfig.playSpeed)
        if (currentIsLrcMediaItem) {
            setPauseAtEndOfMediaItems(playConfig.pauseAtEndOfMediaItems)
            setRepeatMode(playConfig.repeatMode)
        }
        if (playConfig.needChangeMediaItemsOnce) {
            val mediaItems = if (playConfig.playMode.completeData) this.mediaItems else onlyLrcMediaItems
            if (firstFlag) {
                exoPlayer.setMediaItems(mediaItems, true)
            } else {
                val pair = findFirstMediaIndexByLrcPosition(mediaItems)
                exoPlayer.setMediaItems(mediaItems, pair.first, pair.second)
            }
            // Playback starts automatically only on the first load with no start offset; every
            // later playlist swap leaves the player paused.
            exoPlayer.playWhenReady = firstFlag && startProgress == 0L
            if (firstFlag) {
                if (startProgress > 0L) {
                    seekToByTime(startProgress)
                }
            }
            playConfig.needChangeMediaItemsOnce = false
            Log.i("sck220", "mediaItems改变:${playConfig.playMode.showName}")
        }
    }

    // 根据lrcPosition查找第一个开始播放的媒体位置,和媒体内时间
    private fun findFirstMediaIndexByLrcPosition(newMediaItems: List<MediaItem>): Pair<Int, Long> {
        // Falls back to index 0 when no item has the current lyric's id. The offset is kept only
        // when a lyric item is playing. For example, at lyric 4 with "4" at index 7 of the new
        // list, the result is (7, contentPosition).
        val mediaItem = newMediaItems.firstOrNull { it.mediaId == currentLrcPosition.toString() }
        val index = if (mediaItem == null) 0 else newMediaItems.indexOf(mediaItem)
        val startTime = if (currentIsLrcMediaItem) exoPlayer.contentPosition else 0L
        return index to startTime
    }


    override fun onTimelineChanged(timeline: Timeline, reason: Int) {
        super.onTimelineChanged(timeline, reason)
        // A new playlist resets every lyric's play count, so repeat counting starts over.
        if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
            // 新的播放列表改变，所有TimeLine信息都重置
            resetAllPlayedCount()
        }
    }

    private fun resetAllPlayedCount() {
        lrcItems.forEach { it.resetPlayedCount() }
    }

    private fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
        videoExoPlayer?.setPlaybackSpeed(speed)
    }

    private fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) {
        exoPlayer.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems
    }

    private fun setRepeatMode(repeatMode: Int) {
        exoPlayer.repeatMode = repeatMode
    }


    override fun onMediaItemTransition(mediaItem: MediaItem?, reason: Int) {
        super.onMediaItemTransition(mediaItem, reason)
        // A pending delayed play from the previous item is cancelled, so it cannot restart the new
        // item after a manual skip.
        cancelDelayToPlay()
        Log.i("sck220", "onMediaItemTransition: ${exoPlayer.currentMediaItemIndex}")
        // Moves the video to the new clip's start, which also covers a repeat of the same item.
        videoSeekTo(mediaItem)
        if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
            // 播放列表改变时通知当前歌词
            // 这里MediaId对应的lrcPosition，并非是播放的lrcPosition，注意区分
            dispatchOnStartPlayNewLrc()
        }
        // Runs for every transition, including repeats, which is how each replay is counted.
        onNewMediaItemStartPlay()
    }

    private fun onNewMediaItemStartPlay() {
        // singlePiece和手动切换歌词都会切歌 和AUtoPlay切歌，也可以手动播放下一个MediaItem，此处只判断歌词的情况
        if (currentIsLrcMediaItem) {
            onNewLrcItemStartPLay()
        } else {
            // 对于独立音频MediaIte，无延迟，无限制播放次数，
            // 播放第一个独立音频，即为离开了所有Lrc循环播放模式
            setRepeatMode(Player.REPEAT_MODE_OFF)
            // Standalone items play straight through, so the lyric pause and repeat settings are
            // switched off here.
            setPauseAtEndOfMediaItems(false)
        }
    }

    // 播放重复人为定义事件
    private fun onNewLrcItemStartPLay() {
        // The previous lyric's count is reset only when moving to a different lyric; a repeat of
        // the same lyric keeps accumulating.
        if (currentLrcPosition != currentMediaItemLrcPosition) {
            // 当前LrcItem和新开始LrcItem不同，将前一个Lrc重置
            lrcItems.getOrNull(currentLrcPosition)?.resetPlayedCount()
            // 对新Lrc播放起始值更新
            currentLrcPosition = currentMediaItemLrcPosition
            dispatchOnStartPlayNewLrc()
        }
        // Re-enabled here because a standalone item may have turned it off.
        setPauseAtEndOfMediaItems(playConfig.pauseAtEndOfMediaItems)
        // 将AutoRepeat的方式转变为和SingleRepeat一样,以更新count
        currentLrcItem?.growPlayedCount()
        // 未达到重复次数时按配置重复，否则关闭重复
        val replay = currentLrcItem?.needReplay(playConfig.repeatCount) ?: false
        // A null current item means no replay, so repeat is turned off and the player moves on.
        if (replay) {
            setRepeatMode(playConfig.repeatMode) //  使歌曲重复播放
        } else {
            setRepeatMode(Player.REPEAT_MODE_OFF)
        }
    }

    /**
     * The progress text is 1-based: at position 2 of 10 lyrics it reads "3/10".
     */
    private fun dispatchOnStartPlayNewLrc(forceAdjustCenter: Boolean = false) {
        onExoPlayerEvents?.onNewLrcStartPlay(
            currentLrcPosition,
            forceAdjustCenter,
            hasPreviousLrc(),
            hasNextMediaLrc(),
            "${currentLrcPosition + 1}/${lrcItems.size}",
        )
    }

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        super.onPlayWhenReadyChanged(playWhenReady, reason)
        // This reason arises only when pauseAtEndOfMediaItems is on, which is how the end of each
        // lyric clip is detected.
        if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
            onPlayOneMediaItemFinish()
        }
    }

    private var delayToPlayJob: Job? = null
    /**
     * Resumes on the main thread after pauseTime ms. It is cancelled by an item transition, by
     * playback starting, by a recording pause, or by release.
     */
    private fun delayToPlay() {
        delayToPlayJob = coroutineScope.launch(Dispatchers.Main) {
            delay(playConfig.pauseTime)
            play()
        }
    }

    private fun cancelDelayToPlay() {
        delayToPlayJob?.cancel()
    }

    private fun onPlayOneMediaItemFinish() {
        Log.i("sck220", "onPlayOneMediaItemFinish:${currentMediaItem!!.clippingConfiguration.startPositionMs + exoPlayer.contentPosition}  ${exoPlayer.currentMediaItemIndex}  ${currentLrcItem?.text}")
        // In reading mode nothing resumes here; resuming is left to the listener.
        if (playConfig.readSentenceFlag) {
            onExoPlayerEvents?.toReadSentence(currentLrcItem!!)
        } else {
            delayToPlay()
        }
    }

    private var lastUpdateProgressJob: Job? = null
    private fun updateProgressLoop() {
        // The previous loop is cancelled first, so only one loop pushes progress at a time.
        stopUpdateProgressLoop()
        lastUpdateProgressJob = coroutineScope.launch {
            while (isActive) {
                updateProgressOnce()
                delay(UPDATE_PLAY_PROGRESS_INTERVAL)
            }
        }
    }

    private fun updateProgressOnce() {
        // 当前进度为在所有独立音频上的进度
        val startPositionMs = currentMediaItem?.clippingConfiguration?.startPositionMs ?: 0L
        // Converts to absolute file time: a clip starting at 60000 with contentPosition 2500
        // reports 62500.
        val progress = startPositionMs + exoPlayer.contentPosition
        val bufferProgress = startPositionMs + exoPlayer.contentBufferedPosition
        onExoPlayerEvents?.onPlayProgressUpdate(
            progress, bufferProgress, duration, Util.getStringForTime(stringBuilder, formatter, progress)
        )
    }


    private fun stopUpdateProgressLoop() {
        lastUpdateProgressJob?.cancel()
    }


    fun togglePlayPause() {
        if (isPlaying) pause() else play()
    }

    fun play() {
        // In STATE_ENDED the player would not restart by itself, so playback rewinds to the first
        // item instead.
        if (exoPlayer.playbackState == Player.STATE_ENDED) {
            replayWhenPlayFinished()
            return
        }
        exoPlayer.play()
    }

    // 回到开头重新播放
    private fun replayWhenPlayFinished() {
        seekTo(0, 0L)
        // Set directly because the transition to the same lyric index would not dispatch;
        // forceAdjustCenter asks the listener to recenter.
        currentLrcPosition = 0
        dispatchOnStartPlayNewLrc(true)
        exoPlayer.play()
    }

    private fun pause() {
        exoPlayer.pause()
    }

    private var isPlayingBeforePause = false
    fun pauseAfterRecordIsPlaying() {
        // 录制主动暂停
        isPlayingBeforePause = isPlaying
        cancelDelayToPlay() // 防止录制刚停止，内部又自动播放
        if (isPlayingBeforePause) {
            pause()
        }
    }

    fun playIfPlayingBeforePause() {
        if (isPlayingBeforePause) {
            play()
        }
    }

    // 同步video播放和原音频播放
    private fun seekTo(mediaIndex: Int, positionMs: Long) {
        exoPlayer.seekTo(mediaIndex, positionMs)
        // The video player seeks to clip start plus offset, because it plays the whole file.
        videoSeekTo(exoPlayer.getMediaItemAt(mediaIndex), positionMs)
    }

    private fun videoSeekTo(mediaItem: MediaItem?, positionMs: Long = 0L) {
        if (mediaItem != null) {
            videoExoPlayer?.seekTo(mediaItem.clippingConfiguration.startPositionMs + positionMs)
        }
    }

    // 传播放长列表和只有歌词的列表均能定位
    fun seekToByLrcPosition(lrcPosition: Int, offsetTimeMs: Long) {
        // An id that is not found falls back to index 0, so previous() at lyric 0 (id "-1") jumps
        // to the first item.
        seekTo(findMediaItemIndexById(lrcPosition.toString()), offsetTimeMs)
    }

    private fun findMediaItemIndexById(mediaId: String): Int {
        for (i in 0 until exoPlayer.mediaItemCount) {
            if (exoPlayer.getMediaItemAt(i).mediaId == mediaId) {
                return i
            }
        }
        return 0
    }

    // 对独立音频定位使用
    fun seekToByTime(time: Long) {
        for (i in 0 until exoPlayer.mediaItemCount) {
            val clip = exoPlayer.getMediaItemAt(i).clippingConfiguration
            // The first clip whose inclusive range holds the time wins. With clips [0,5000] and
            // [5000,9000], 7000 seeks to index 1 at 2000, and 5000 goes to index 0. If no clip
            // matches, nothing happens.
            if (time in clip.startPositionMs..clip.endPositionMs) {
                seekTo(i, time - clip.startPositionMs)
                updateProgressOnce()
                return
            }
        }
    }

    private val isPlaying get() = exoPlayer.isPlaying

    fun release() {
        // Jobs are cancelled first, so no coroutine calls a released player.
        cancelDelayToPlay()
        stopUpdateProgressLoop()
        exoPlayer.stop()
        videoExoPlayer?.stop()
        exoPlayer.release()
        videoExoPlayer?.release()
    }

    fun previous() {
        seekToByLrcPosition(currentLrcPosition - 1, 0L)
    }

    fun next() {
        seekToByLrcPosition(currentLrcPosition + 1, 0L)
    }

    private fun hasPreviousLrc() = currentLrcPosition > 0
    /**
     * Compares against lrcItems, not the loaded playlist, so it holds in both playlist modes.
     */
    private fun hasNextMediaLrc() = currentLrcPosition < lrcItems.size - 1

    override fun onEvents(player: Player, events: Player.Events) {
        super.onEvents(player, events)
        // One progress push per batch of state changes keeps the display current even while
        // paused, when the loop is stopped.
        if (events.containsAny(
                Player.EVENT_PLAYBACK_STATE_CHANGED,
                Player.EVENT_PLAY_WHEN_READY_CHANGED,
                Player.EVENT_IS_PLAYING_CHANGED
            )
        ) {
            // 播放状态改变时更新一次进度
            updateProgressOnce()
        }
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        onExoPlayerEvents?.onIsPlayingStateChanged(isPlaying)
        // The video and the progress loop follow the audio player's playing state.
        if (isPlaying) {
            cancelDelayToPlay()
            updateProgressLoop()
            videoExoPlayer?.play()
        } else {
            stopUpdateProgressLoop()
            videoExoPlayer?.pause()
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        when (playbackState) {
            Player.STATE_ENDED -> {
                // With pause-at-end on, the player stays ended until play(), which rewinds through
                // replayWhenPlayFinished.
                if (!exoPlayer.pauseAtEndOfMediaItems) {
                    // 整个播放列表播放完，从头重新播放
                    replayWhenPlayFinished()
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)
        Log.i("sck220", "onPlayerError: ${error.errorCode} ${error.errorCodeName}")
        error.printStackTrace()
    }

    /**
     * Callbacks fire on whatever thread invokes these listener methods or coroutines.
     */
    interface OnExoPlayerEvents {
        fun onNewLrcStartPlay(
            lrcPosition: Int,
            forceAdjustCenter: Boolean,
            hasPrevious: Boolean,
            hasNext: Boolean,
            lrcProgressText: String
        )

        fun onPlayProgressUpdate(progress: Long, bufferedProgress: Long, duration: Long, progressText: String)

        fun onIsPlayingStateChanged(isPlaying: Boolean)
        fun toReadSentence(lrcItem: LrcItem)
    }

    companion object {
        /**
         * Progress refresh interval in ms.
         */
        private const val UPDATE_PLAY_PROGRESS_INTERVAL = 13L
    }


    /**
     * One StringBuilder and Formatter pair, reused on every progress tick by
     * Util.getStringForTime.
     */
    private val stringBuilder by lazy { StringBuilder() }

    private val formatter by lazy { Formatter(stringBuilder, Locale.getDefault()) }
}
