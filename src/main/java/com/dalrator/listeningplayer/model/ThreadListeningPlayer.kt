/*
 * Plays a lesson's audio on its own HandlerThread through an ExoPlayer with video tracks disabled.
 * Each media item is a clip of the source, and a numeric mediaId marks the clip as sentence N of
 * lrcItems. Public calls post onto mediaHandler, and the Player.Listener callbacks run on the same
 * thread: they track currentLrcPosition, played counts and repeat mode, and at a sentence end they
 * either start sentence reading or schedule a delayed resume. When isVideo is set, a second,
 * audio-less player on the main thread follows each seek, speed change, play and pause.
 * playConfig, lrcItems, the media item lists and styledPlayerView must be assigned before start(),
 * because init reads them.
 */
package com.dalrator.listeningplayer.model

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import android.os.Message
import android.util.Log
import androidx.core.os.HandlerCompat
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.ui.StyledPlayerView
import com.google.android.exoplayer2.util.Util
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.PlayConfig
import java.util.Formatter
import java.util.Locale

class ThreadListeningPlayer(
    private val context: Context,
) : HandlerThread("app_media_player_thread") {

    companion object {
        /**
         * Delay in milliseconds between progress callbacks while playing;
         * updatePlayProgressRunnable reposts itself at this interval.
         */
        private const val UPDATE_PLAY_PROGRESS_INTERVAL = 13L
    }

    /**
     * Absolute position in the whole source, in ms. It is read only during init: above zero,
     * autoplay is off and both players seek there.
     */
    var startProgress = 0L

    /**
     * Read once in init, so setting it after start() has no effect.
     */
    var isVideo = false

    lateinit var playConfig: PlayConfig

    private val mainHandler: Handler by lazy {
        Handler(Looper.getMainLooper())
    }

    /**
     * Null until onLooperPrepared. Every public call uses ?.post, so calls made before then are
     * silently dropped.
     */
    private var mediaHandler: Handler? = null

    private lateinit var exoPlayer: ExoPlayer
    /**
     * Created, used and released only inside mainHandler posts. It stays null when isVideo is
     * false, which turns every video mirroring step into a no-op.
     */
    private var videoExoPlayer: ExoPlayer? = null
    lateinit var styledPlayerView: StyledPlayerView

    /**
     * Index into lrcItems of the sentence now playing. It changes only when a sentence item starts
     * and is reset to 0 by replayWhenPlayFinished.
     */
    private var currentLrcPosition = 0

    /**
     * Tags delayed play() posts so cancelDelayToPlay removes only those and leaves the progress
     * loop queued.
     */
    private val DELAY_TO_PLAY_TOKEN = Any()

    /**
     * Written in pauseAfterRecordIsPlaying and consumed by playIfPlayingBeforePause, so playback
     * resumes after recording only if it was running before.
     */
    private var isPlayingBeforePause = false

    /**
     * Self-rescheduling progress loop on mediaHandler. It stops on the first run after playback
     * stops and is restarted by onIsPlayingChanged(true).
     */
    private val updatePlayProgressRunnable = Runnable {
        updateProgressOnce()
        if (isPlaying()) {
            startUpdateProgress()
        }
    }

    /**
     * 播放的总时长
     */
    var duration = 0L

    /**
     * The position of each sentence in this list equals the integer mediaId of its clip item.
     */
    lateinit var lrcItems: List<LrcItem>

    /**
     * playConfig.playMode.completeData picks between wholeMediaItems and srtSectionMediaItems.
     * wholeMediaItem is the unclipped source given to the video player.
     */
    lateinit var wholeMediaItems: List<MediaItem>
    lateinit var wholeMediaItem: MediaItem
    lateinit var srtSectionMediaItems: List<MediaItem>

    var onExoPlayerEvents: OnExoPlayerEvents? = null

    private inner class MediaPlayerHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)

        }
    }

    /**
     * Runs on the new thread. The handler is created before init so the seekToByTime post that
     * init may queue has a target.
     */
    override fun onLooperPrepared() {
        super.onLooperPrepared()
        mediaHandler = MediaPlayerHandler(looper)
        init()
    }

    /**
     * init only sets up the audio player. The video player is built separately on the main thread.
     */
    private fun init() {
        exoPlayer = ExoPlayer.Builder(context).build()

        exoPlayer.addListener(PlayerListener())

        exoPlayer.trackSelectionParameters = exoPlayer.trackSelectionParameters
            .buildUpon()
            .setTrackTypeDisabled(C.TRACK_TYPE_VIDEO, true)
            .build()

        if (isVideo) {
            createVideoPlayer()
        }

        // With firstFlag true, media items are loaded without looking up the current sentence, and
        // autoplay depends on startProgress.
        setExoPlayerByConfig(true)

        exoPlayer.prepare()
    }

    /**
     * The player is built on the main thread because it is attached to styledPlayerView. It plays
     * the unclipped source, so audio seeks are converted into absolute positions in videoSeekTo.
     */
    private fun createVideoPlayer() {
        mainHandler.post {
            videoExoPlayer = ExoPlayer.Builder(context).build()
            videoExoPlayer?.trackSelectionParameters = videoExoPlayer?.trackSelectionParameters
                ?.buildUpon()
                ?.setTrackTypeDisabled(C.TRACK_TYPE_AUDIO, true)
                ?.build()!!

            videoExoPlayer?.setMediaItem(wholeMediaItem)
            styledPlayerView.player = videoExoPlayer
            videoExoPlayer?.playWhenReady = false
            videoExoPlayer?.prepare()

            if (startProgress > 0) {
                videoExoPlayer?.seekTo(startProgress)
            }
        }
    }

    private fun isPlaying(): Boolean {
        return exoPlayer.isPlaying
    }

    private fun getCurrentMediaItem(): MediaItem? {
        return exoPlayer.currentMediaItem
    }

    /**
     * Turns the current item's mediaId into a sentence index. A missing or non-numeric id gives
     * -1, which marks an item that is not a sentence.
     */
    private fun getCurrentMediaItemLrcPosition(): Int {
        val id = getCurrentMediaItem()?.mediaId
        return id?.toIntOrNull() ?: -1
    }

    private fun getCurrentIsLrcMediaItem(): Boolean {
        return getCurrentMediaItemLrcPosition() >= 0
    }

    private fun getCurrentLrcItem(): LrcItem? {
        return lrcItems.getOrNull(currentLrcPosition)
    }

    /**
     * Speed is always applied. Pause-at-end and repeat come from the config only while a sentence
     * item is current, because onNewMediaItemStartPlay turns both off for other items.
     */
    private fun setExoPlayerByConfig(firstFlag: Boolean = false) {
        setPlaybackSpeed(playConfig.playSpeed)

        if (getCurrentIsLrcMediaItem()) {
            setPauseAtEndOfMediaItems(playConfig.pauseAtEndOfMediaItems)
            setRepeatMode(playConfig.repeatMode)
        }

        if (playConfig.needChangeMediaItemsOnce) {

            val newMediaItems = when (playConfig.playMode.completeData) {
                true -> {
                    wholeMediaItems
                }

                else -> {
                    srtSectionMediaItems
                }
            }

            if (firstFlag) {
                exoPlayer.setMediaItems(newMediaItems)
            } else {
                // On a reload, playback continues at the same sentence in the new list rather than
                // restarting from the first item.
                val pair = findFirstMediaIndexByLrcPosition(newMediaItems)
                exoPlayer.setMediaItems(newMediaItems, pair.first, pair.second)
            }

            // Autoplay happens only on a fresh start from zero. When startProgress is set,
            // playback is not started and a seek is queued instead. A later reload keeps playing
            // or paused as it was.
            if (firstFlag) exoPlayer.playWhenReady = startProgress == 0L

            // seekToByTime posts to mediaHandler, so the seek runs after init has called prepare.
            if (firstFlag && startProgress > 0) {
                seekToByTime(startProgress)
            }

            // The flag makes the playlist swap happen once. Later updatePlayConfig calls only
            // reapply speed and repeat unless the caller sets it again.
            playConfig.needChangeMediaItemsOnce = false

            Log.i("sck220", "mediaItems改变:" + playConfig.playMode.showName)
        }
    }

    /**
     * The config is swapped and applied on the player thread, in the same order as the listener
     * callbacks that read it.
     */
    fun updatePlayConfig(playConfig: PlayConfig) {
        mediaHandler?.post {
            this.playConfig = playConfig

            setExoPlayerByConfig()
        }
    }

    /**
     * Looks for the item whose mediaId equals currentLrcPosition. For example, with position 3 and
     * ids [x, "2", "3"], the result is index 2. When nothing matches, index 0 is used. The in-clip
     * offset is kept only when a sentence item is current; otherwise it is 0.
     */
    private fun findFirstMediaIndexByLrcPosition(newMediaItems: List<MediaItem>): Pair<Int, Long> {
        val findId = currentLrcPosition.toString()

        val firstMediaItem = newMediaItems.firstOrNull { mediaItem -> mediaItem.mediaId == findId }

        val firstMediaItemIndex = when (firstMediaItem == null) {
            true -> 0
            else -> newMediaItems.indexOf(firstMediaItem)
        }

        val contentPosition =
            if (getCurrentIsLrcMediaItem()) exoPlayer.contentPosition else 0

        return Pair(firstMediaItemIndex, contentPosition)
    }

    private fun setPlaybackSpeed(speed: Float) {
        exoPlayer.setPlaybackSpeed(speed)
        mainHandler.post {
            videoExoPlayer?.setPlaybackSpeed(speed)
        }
    }

    private fun setPauseAtEndOfMediaItems(pauseAtEndOfMediaItems: Boolean) {
        exoPlayer.pauseAtEndOfMediaItems = pauseAtEndOfMediaItems
    }

    private fun setRepeatMode(repeatMode: Int) {
        exoPlayer.repeatMode = repeatMode
    }

    /**
     * The same position is sent to the video player, converted by the clip start of the target
     * item.
     */
    private fun seekTo(mediaIndex: Int, positionMs: Long) {
        exoPlayer.seekTo(mediaIndex, positionMs)
        videoSeekTo(exoPlayer.getMediaItemAt(mediaIndex), positionMs)
    }

    /**
     * The video plays the whole source, so the target is the clip start plus the offset. For
     * example, a clip starting at 12000 with offset 500 seeks the video to 12500. With the default
     * offset, it aligns the video with the start of the clip.
     */
    private fun videoSeekTo(mediaItem: MediaItem?, positionMs: Long = 0L) {
        if (null != mediaItem && null != videoExoPlayer) {
            mainHandler.post {
                videoExoPlayer?.seekTo(
                    mediaItem.clippingConfiguration.startPositionMs + positionMs
                )
            }
        }
    }

    private fun hasPreviousLrc(): Boolean {
        return currentLrcPosition > 0
    }

    private fun hasNextMediaLrc(): Boolean {
        return currentLrcPosition < lrcItems.size - 1
    }

    /**
     * The delayed task calls play(), which posts once more, so playback starts one queue hop after
     * the delay.
     */
    private fun delayToPlay(delayTimeInMs: Long) {
        mediaHandler?.also {
            HandlerCompat.postDelayed(
                it,
                { play() },
                DELAY_TO_PLAY_TOKEN,
                delayTimeInMs
            )
        }
    }

    private fun cancelDelayToPlay() {
        mediaHandler?.removeCallbacksAndMessages(DELAY_TO_PLAY_TOKEN)
    }

    /**
     * 继续播放
     */
    fun play() {
        // Once the playlist has ended, exoPlayer.play() alone would not restart it, so the
        // playlist is replayed from the first item.
        mediaHandler?.post {
            if (exoPlayer.playbackState == Player.STATE_ENDED) {
                replayWhenPlayFinished()
            } else {
                exoPlayer.play()
            }
        }
    }

    /**
     * 暂停或播放
     */
    fun togglePlayPause() {
        // The state is read on the player thread. pause() and play() then post again, so the
        // change takes effect on the next hop.
        mediaHandler?.post {
            if (isPlaying()) {
                pause()
            } else {
                play()
            }
        }
    }

    /**
     * 暂停播放，录音前调用
     */
    fun pauseAfterRecordIsPlaying() {
        mediaHandler?.post {
            isPlayingBeforePause = isPlaying()
            // Drops any pending delayed resume so playback cannot start during recording, even
            // when nothing was playing.
            cancelDelayToPlay()
            if (isPlayingBeforePause) {
                pause()
            }
        }
    }

    /**
     * 恢复播放，录音完成后调用
     */
    fun playIfPlayingBeforePause() {
        if (isPlayingBeforePause) {
            play()
        }
    }

    /**
     * 根据lrc item中的position定位播放
     * @param lrcPosition 要播放的LrcItem
     * @param offsetTimeMs 在这一句中要偏移的毫秒数
     */
    fun seekToByLrcPosition(lrcPosition: Int, offsetTimeMs: Long) {
        // An lrcPosition with no matching item falls back to index 0 in findMediaItemIndexById.
        mediaHandler?.post {
            seekTo(
                findMediaItemIndexById(lrcPosition.toString()),
                offsetTimeMs
            )
        }
    }

    /**
     * Linear scan over the playlist. When no id matches it returns 0, so previous() at sentence 0
     * (looking for "-1") seeks to the first item.
     */
    private fun findMediaItemIndexById(mediaId: String): Int {
        for (i in 0 until exoPlayer.mediaItemCount) {
            if (exoPlayer.getMediaItemAt(i).mediaId == mediaId) {
                return i
            }
        }
        return 0
    }

    /**
     * 根据时间定位播放
     * @param time 要播放的时间
     */
    fun seekToByTime(time: Long) {
        mediaHandler?.post {
            // Takes the first clip whose inclusive range holds the time. With clips 0..4000 and
            // 4000..9000, a time of 4000 gives item 0 at offset 4000. If no clip matches, nothing
            // happens.
            for (i in 0 until exoPlayer.mediaItemCount) {
                val mediaItem = exoPlayer.getMediaItemAt(i)
                val startPositionMs = mediaItem.clippingConfiguration.startPositionMs
                val endPositionMs = mediaItem.clippingConfiguration.endPositionMs
                if (time in startPositionMs..endPositionMs) {
                    seekTo(i, time - startPositionMs)
                    // Reports the new position at once, which matters while paused, when the
                    // progress loop is not running.
                    updateProgressOnce()
                    break
                }
            }
        }
    }

    /**
     * currentLrcPosition is read on the player thread, after earlier seeks have moved it, so two
     * quick taps step two sentences.
     */
    fun previous() {
        mediaHandler?.post { seekTo(findMediaItemIndexById((currentLrcPosition - 1).toString()), 0) }
    }

    fun next() {
        mediaHandler?.post { seekTo(findMediaItemIndexById((currentLrcPosition + 1).toString()), 0) }
    }

    /**
     * The position is set to 0 and announced with forceAdjustCenter. If the first item is sentence
     * 0, a transition that follows finds the position unchanged and does not announce it again.
     */
    private fun replayWhenPlayFinished() {
        seekTo(0, 0)
        currentLrcPosition = 0

        dispatchOnStartPlayNewLrc(true)

        exoPlayer.play()
    }

    fun pause() {
        mediaHandler?.post {
            exoPlayer.pause()
        }
    }

    /**
     * Each player is released on the thread that owns it. quit() ends the looper, so later posts
     * to mediaHandler never run.
     */
    fun release() {
        mainHandler.post {
            videoExoPlayer?.stop()
            videoExoPlayer?.release()
        }

        mediaHandler?.post {
            exoPlayer.stop()
            exoPlayer.release()
            cancelDelayToPlay()
            quit()
        }
    }

    /**
     * The progress text is 1-based: position 4 out of 10 sentences gives "5/10".
     */
    private fun dispatchOnStartPlayNewLrc(forceAdjustCenter: Boolean = false) {
        onExoPlayerEvents?.onNewLrcStartPlay(
            currentLrcPosition,
            forceAdjustCenter,
            hasPreviousLrc(),
            hasNextMediaLrc(),
            "${currentLrcPosition + 1}/${lrcItems.size}"
        )
    }

    /**
     * Items that are not sentences play straight through, with no repeat and no pause at their
     * end.
     */
    private fun onNewMediaItemStartPlay() {
        if (getCurrentIsLrcMediaItem()) {
            onNewLrcItemStartPLay()
        } else {
            setRepeatMode(Player.REPEAT_MODE_OFF)
            setPauseAtEndOfMediaItems(false)
        }
    }

    /**
     * When a different sentence starts, the old sentence's count is reset and the change is
     * announced. The count then grows on every start of the item, including repeats. needReplay's
     * answer decides whether repeat stays on or the playlist moves on.
     */
    private fun onNewLrcItemStartPLay() {
        if (currentLrcPosition != getCurrentMediaItemLrcPosition()) {
            lrcItems.getOrNull(currentLrcPosition)?.resetPlayedCount()
            currentLrcPosition = getCurrentMediaItemLrcPosition()
            dispatchOnStartPlayNewLrc()
        }

        setPauseAtEndOfMediaItems(playConfig.pauseAtEndOfMediaItems)

        getCurrentLrcItem()?.growPlayedCount()

        if (getCurrentLrcItem()?.needReplay(playConfig.repeatCount) == true) {
            setRepeatMode(playConfig.repeatMode)
        } else {
            setRepeatMode(Player.REPEAT_MODE_OFF)
        }
    }

    /**
     * Reached when the player has paused itself at a sentence's end. The sentence goes either to
     * reading or to a resume scheduled after pauseTime.
     */
    private fun onPlayOneMediaItemFinish() {
        val startPositionMs = getCurrentMediaItem()!!.clippingConfiguration.startPositionMs
        Log.i(
            "sck220",
            "onPlayOneMediaItemFinish:" + (startPositionMs + exoPlayer.contentPosition) + "  ${exoPlayer.currentMediaItemIndex}  ${getCurrentLrcItem()?.text}"
        )

        if (playConfig.readSentenceFlag) {
            onExoPlayerEvents?.toReadSentence(getCurrentLrcItem()!!)
        } else {
            delayToPlay(playConfig.pauseTime)
        }
    }

    /**
     * Posted without DELAY_TO_PLAY_TOKEN, so cancelDelayToPlay leaves this loop alone.
     */
    private fun startUpdateProgress() {
        mediaHandler?.postDelayed(updatePlayProgressRunnable, UPDATE_PLAY_PROGRESS_INTERVAL)
    }

    /**
     * The buffer and formatter are shared by every Util.getStringForTime call and are touched only
     * on the player thread.
     */
    private val stringBuilder: StringBuilder by lazy {
        StringBuilder()
    }

    private val formatter: Formatter by lazy {
        Formatter(stringBuilder, Locale.getDefault())
    }

    /**
     * Positions reported by the player are relative to the current clip, so the clip start is
     * added. For example, a clip start of 30000 plus a content position of 1500 gives 31500,
     * formatted as "0:31".
     */
    private fun updateProgressOnce() {
        var offset = getCurrentMediaItem()?.clippingConfiguration?.startPositionMs ?: 0
        val progress: Long = offset + exoPlayer.contentPosition
        val bufferedPosition = offset + exoPlayer.contentBufferedPosition

        onExoPlayerEvents?.onPlayProgressUpdate(
            progress,
            bufferedPosition,
            duration,
            Util.getStringForTime(stringBuilder, formatter, progress)
        )
    }

    private inner class PlayerListener : Player.Listener {
        override fun onTimelineChanged(timeline: Timeline, @Player.TimelineChangeReason reason: Int) {
            super.onTimelineChanged(timeline, reason)
            // Replacing the playlist starts every sentence's played count from zero.
            if (reason == Player.TIMELINE_CHANGE_REASON_PLAYLIST_CHANGED) {
                lrcItems.forEach {
                    it.resetPlayedCount()
                }
            }
        }

        override fun onMediaItemTransition(mediaItem: MediaItem?, @Player.MediaItemTransitionReason reason: Int) {
            super.onMediaItemTransition(mediaItem, reason)

            // Any transition, whether from a seek or from playback, cancels a pending delayed
            // resume.
            cancelDelayToPlay()

            Log.i("sck220", "onMediaItemTransition: ${exoPlayer.currentMediaItemIndex}")

            videoSeekTo(mediaItem)

            // After setMediaItems, the current sentence is announced even if currentLrcPosition
            // did not change.
            if (reason == Player.MEDIA_ITEM_TRANSITION_REASON_PLAYLIST_CHANGED) {
                dispatchOnStartPlayNewLrc()
            }

            onNewMediaItemStartPlay()
        }

        // 在媒体项末尾暂停时处理本句播放结束
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            super.onPlayWhenReadyChanged(playWhenReady, reason)

            // With pauseAtEndOfMediaItems on, the player clears playWhenReady with this reason
            // when an item ends.
            if (reason == Player.PLAY_WHEN_READY_CHANGE_REASON_END_OF_MEDIA_ITEM) {
                onPlayOneMediaItemFinish()
            }
        }

        override fun onIsPlayingChanged(isPlaying: Boolean) {
            super.onIsPlayingChanged(isPlaying)

            onExoPlayerEvents?.onIsPlayingStateChanged(isPlaying)

            // Starting playback also starts the progress loop and the video. Stopping leaves the
            // loop to end by itself.
            if (isPlaying) {
                cancelDelayToPlay()
                startUpdateProgress()
                mainHandler.post {
                    videoExoPlayer?.play()
                }
            } else {
                mainHandler.post {
                    try {
                        videoExoPlayer?.pause()
                    } catch (e: Exception) {

                    }
                }
            }
        }

        override fun onEvents(player: Player, events: Player.Events) {
            super.onEvents(player, events)

            // One progress refresh per batch of events, covering changes in state, play intent and
            // playing.
            if (events.containsAny(
                    Player.EVENT_PLAYBACK_STATE_CHANGED,
                    Player.EVENT_PLAY_WHEN_READY_CHANGED,
                    Player.EVENT_IS_PLAYING_CHANGED
                )
            ) {
                updateProgressOnce()
            }
        }

        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            super.onPlaybackStateChanged(playbackState)

            // With pause-at-end off, reaching the playlist end loops back to the start. With it
            // on, the end-of-item pause path handles the sentence instead.
            if (playbackState == Player.STATE_ENDED) {
                if (!exoPlayer.pauseAtEndOfMediaItems) {
                    replayWhenPlayFinished()
                }
            }
        }
    }

    interface OnExoPlayerEvents {

        /**
         * 播放进度更新
         */
        fun onPlayProgressUpdate(progress: Long, bufferedProgress: Long, duration: Long, progressText: String)

        /**
         * 即将开始播放一段新的lrc，可以查找，并caption
         */
        fun onNewLrcStartPlay(
            lrcPosition: Int,
            forceAdjustCenter: Boolean,
            hasPrevious: Boolean,
            hasNext: Boolean,
            lrcProgressText: String
        )

        /**
         * 播放状态改变
         */
        fun onIsPlayingStateChanged(isPlaying: Boolean)

        /**
         * 启动切换到朗读状态
         */
        fun toReadSentence(lrcItem: LrcItem)
    }
}
