/*
 * Plays a TextPlayItem aloud by walking three indices (section, sentence, recitation string),
 * synthesizing each recitation with tts and playing the result through ExoPlayer. init must run
 * first: it loads the global PlayConfig, builds the player, stores the data and scope, and starts
 * at section 0. Each level change cascades downward, with a new section resetting the sentence to
 * 0, which resets the recitation to 0, which triggers speak. When the player reports STATE_ENDED,
 * playback hands off to sentence reading, waits pauseTime, or advances, looping back to the first
 * section after the last. A recorded sentence file can also be uploaded with the configured
 * language.
 */
package com.dalrator.listeningplayer.repository

import android.content.Context
import android.util.Log
import com.prilania.appbase.service.BaseResult
import com.prilania.architecture.core.BaseRepository
import com.prilania.tools.Toaster
import com.prilania.tools.application
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.ReadResult
import com.dalrator.listeningplayer.model.TextPlayItem
import com.dalrator.listeningplayer.model.TextSection
import com.dalrator.listeningplayer.model.TextToSpeech1
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.room.table.PlayConfigDao
import java.io.File
import java.util.concurrent.CancellationException
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * Registered as a listener on its own player in init, so the ExoPlayer callbacks below drive the
 * advance from one recitation to the next.
 */
class TextPlayRepository @Inject constructor() : BaseRepository(), Player.Listener {
    private lateinit var coroutineScope: CoroutineScope
    /**
     * Assigned in init and updatePlayConfig; reading it before init throws because it is lateinit.
     */
    lateinit var playConfig: PlayConfig
        private set
    private val toaster: Toaster by lazy {
        Toaster()
    }

    @Inject
    lateinit var playConfigDao: PlayConfigDao

    @Inject
    lateinit var mediaService: MediaService

    @Inject
    lateinit var tts: TextToSpeech1

    var textPlayAction: TextPlayAction? = null

    private lateinit var exoPlayer: ExoPlayer

    private lateinit var data: TextPlayItem

    /**
     * -1 means no position has been chosen yet; init sets the section to 0 only when there is at
     * least one section.
     */
    private var currentSectionPosition = -1

    private var currentSentencePosition = -1

    private var currentRecitationPosition = -1

    /**
     * Used as playWhenReady after each prepare and never changed in the code shown, so each
     * synthesized recitation starts playing once it is ready.
     */
    private var autoPlay = true

    //朗读 job
    private var speakJob: Job? = null

    //延迟播放 job
    private var delayTimeJob: Job? = null

    //重复朗读时记录的朗读次数
    private val sectionSentenceRepeatCountCache: MutableMap<Int, Int> by lazy {
        mutableMapOf()
    }

    /**
     * Set by pauseAfterRecordIsPlaying and read by playIfPlayingBeforePause to decide whether to
     * resume.
     */
    private var isPlayingBeforePause = false


    /**
     * The config is loaded on the caller's context before switching to Main, because
     * setByPlayConfig needs it. data and coroutineScope are assigned before onSectionItemChanged,
     * which uses both.
     */
    suspend fun init(context: Context, data: TextPlayItem, coroutineScope: CoroutineScope) {
        this.playConfig = let {
            playConfigDao.getGlobalPlayConfig()
        }
        withContext(Dispatchers.Main) {
            exoPlayer = ExoPlayer.Builder(context).build()
            exoPlayer.addListener(this@TextPlayRepository)
            setByPlayConfig()
            this@TextPlayRepository.data = data
            this@TextPlayRepository.coroutineScope = coroutineScope
            if (data.sections.isNotEmpty()) {
                currentSectionPosition = 0
                onSectionItemChanged()
            }
        }
    }

    /**
     * The new config is applied to the player at once, while the database write runs separately on
     * IO. It needs init to have run, since coroutineScope and exoPlayer are lateinit.
     */
    fun updatePlayConfig(playConfig: PlayConfig) {
        this.playConfig = playConfig
        coroutineScope.launch(Dispatchers.IO) {
            playConfigDao.update(playConfig)
        }
        setByPlayConfig()
    }

    private fun setByPlayConfig() {
        exoPlayer.setPlaybackSpeed(playConfig.playSpeed)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
        if (playbackState == Player.STATE_ENDED) {
            onPlayedItemFinished()
        }
    }

    /**
     * Once playback starts, any pending delayed play is cancelled so it cannot fire later and skip
     * ahead.
     */
    override fun onIsPlayingChanged(isPlaying: Boolean) {
        super.onIsPlayingChanged(isPlaying)
        textPlayAction?.onIsPlayingChanged(isPlaying)
        if (isPlaying) cancelDelayToPlay()
    }

    /**
     * With readSentenceFlag set, nothing advances and the current recitation text goes to
     * textPlayAction.toReadSentence. A later play() sees STATE_ENDED and moves on through
     * nextRecitation.
     */
    private fun onPlayedItemFinished() {
        if (playConfig.readSentenceFlag) {
            //查看是否要逐句朗读
            data.sections.getOrNull(currentSectionPosition)?.sentences?.let { sentences ->
                sentences.getOrNull(currentSentencePosition)?.let { recitations ->
                    recitations.getOrNull(currentRecitationPosition)?.also {
                        textPlayAction?.toReadSentence(it)
                    }
                }
            }
        } else {
            if (playConfig.pauseTime > 0) {
                //更新延迟朗读
                delayToPlay()
            } else {
                //播放下一个
                nextRecitation()
            }
        }
    }

    /**
     * Example with 3 recitations and repeatCount 2: positions 0, 1 and 2 play; the cache has no
     * entry, so 1 < 2 replays the sentence and stores 2; after the second pass 2 < 2 fails and
     * nextSentence runs.
     */
    private fun nextRecitation() {
        val section = data.sections.getOrNull(currentSectionPosition)
        val sentence = section?.sentences?.getOrNull(currentSentencePosition)
        if (section != null && sentence != null) {
            if (currentRecitationPosition < sentence.size - 1) {
                currentRecitationPosition++
                onRecitationItemChanged()
            } else {
                if (playConfig.repeatCount > 1) {
                    val repeatCount =
                        sectionSentenceRepeatCountCache.getOrDefault(currentSentencePosition, 1)
                    if (repeatCount < playConfig.repeatCount) {
                        onSentenceItemChanged()
                        sectionSentenceRepeatCountCache[currentSentencePosition] = repeatCount + 1
                    } else {
                        nextSentence()
                    }
                } else {
                    nextSentence()
                }
            }
        }
    }

    /**
     * After the last sentence of the last section this wraps to section 0, so playback loops
     * through the text endlessly.
     */
    private fun nextSentence() {
        val section = data.sections.getOrNull(currentSectionPosition)
        if (section != null) {
            if (currentSentencePosition < section.sentences.size - 1) {
                //还有下一个句子或段落
                currentSentencePosition++
                onSentenceItemChanged()
            } else {
                if (hasNext()) {
                    //有下一节
                    currentSectionPosition++
                    onSectionItemChanged()
                } else {
                    //要重新回到第一节
                    currentSectionPosition = 0
                    onSectionItemChanged()
                }
            }
        }
    }

    /**
     * The earlier delay job is cancelled first so only one is ever pending. When it fires, play()
     * finds STATE_ENDED and advances through nextRecitation.
     */
    private fun delayToPlay() {
        cancelDelayToPlay()
        delayTimeJob =
            coroutineScope.launch(Dispatchers.Main) {
                delay(playConfig.pauseTime)
                play()
            }
    }

    private fun cancelDelayToPlay() {
        delayTimeJob?.cancel()
    }

    /**
     * Cancelling the previous job means only the newest recitation's audio is set on the player.
     * The player is paused during synthesis so old audio does not keep playing.
     */
    private fun speak(text: String) {
        speakJob?.cancel()
        speakJob = coroutineScope.launch(Dispatchers.Main) {
            try {
                textPlayAction?.onLoadingChanged(true)
                exoPlayer.pause()
                val uri = tts.synthesize(text)
                exoPlayer.setMediaItem(MediaItem.fromUri(uri))
                exoPlayer.playWhenReady = autoPlay
                exoPlayer.prepare()
            } catch (e: Exception) {
                // Cancellation comes from a newer speak or from release and is expected, so it is
                // not toasted; finally still clears the loading state.
                if (e !is CancellationException) {
                    toaster.showToast(
                        application,
                        e.message ?: "发生错误"
                    )
                }
            } finally {
                textPlayAction?.onLoadingChanged(false)
            }
        }
    }

    /**
     * Remembers whether audio was playing, drops any pending delayed play, and pauses only if it
     * was playing.
     */
    fun pauseAfterRecordIsPlaying() {
        isPlayingBeforePause = exoPlayer.isPlaying
        cancelDelayToPlay()
        if(isPlayingBeforePause)pause()
    }

    fun playIfPlayingBeforePause() {
        // Also resumes when the item had already ended, for example while waiting in
        // sentence-reading mode; play() then advances instead of replaying.
        if (isPlayingBeforePause || exoPlayer.playbackState == Player.STATE_ENDED) play()
    }

    private fun pause() {
        exoPlayer.pause()
        Log.i("sck220", "pause: ")
    }

    /**
     * After an ended item this advances to the next recitation rather than restarting the finished
     * one.
     */
    fun play() {
        if (exoPlayer.playbackState == Player.STATE_ENDED) nextRecitation()
        else exoPlayer.play()
    }

    fun togglePlayPause() {
        if (exoPlayer.isPlaying) pause()
        else play()
    }

    /**
     * Moves one section and restarts at its first sentence; the hasPrevious/hasNext values sent to
     * textPlayAction report whether such a move is available.
     */
    fun next() {
        currentSectionPosition++
        onSectionItemChanged()
    }

    fun previous() {
        currentSectionPosition--
        onSectionItemChanged()
    }

    /**
     * startIndex is a character offset into fullText. Each section's firstPosition is computed
     * lazily before its positionRange is read. This returns true only when the click lands in a
     * different section; a click inside the current section returns false.
     */
    fun onTextClicked(startIndex: Int) : Boolean {
        for ((i, sectionItem) in data.sections.withIndex()) {
            checkSectionPosition(i)
            val start = sectionItem.positionRange.first
            val end = sectionItem.positionRange.last
            if (startIndex <= end && start <= startIndex && currentSectionPosition != i) {
                currentSectionPosition = i
                onSectionItemChanged()
                return true
            }
        }
        return false
    }

    /**
     * Order: drop the pending delay, pre-synthesize nearby sections, reset repeat counts, resolve
     * this section's position for the listener, then start its first sentence.
     */
    private fun onSectionItemChanged() {
        cancelDelayToPlay()
        enqueueSynthesize()
        sectionSentenceRepeatCountCache.clear()
        checkSectionPosition(currentSectionPosition)
        textPlayAction?.onSectionItemChanged(
            currentSectionPosition,
            data.sections.size,
            hasPrevious(),
            hasNext(),
            data.sections[currentSectionPosition]
        )
        val section = data.sections.getOrNull(currentSectionPosition)
        section?.sentences?.let { sentence ->
            if (sentence.isNotEmpty()) {
                currentSentencePosition = 0
                onSentenceItemChanged()
            }
        }
    }

    private fun enqueueSynthesize() {
        // currentSectionPosition is read inside the IO coroutine, so it uses whatever position is
        // current when the coroutine runs.
        coroutineScope.launch(Dispatchers.IO) {
            val list = ArrayList<String>()
            val enqueueLists = arrayListOf(
                data.sections.getOrNull(currentSectionPosition)?.sectionRecitations,
                data.sections.getOrNull(currentSectionPosition + 1)?.sectionRecitations,
                data.sections.getOrNull(currentSectionPosition - 1)?.sectionRecitations
            )
            enqueueLists.forEach { subList ->
                subList?.let {
                    list.addAll(it)
                }
            }
            // Duplicates are removed keeping the first occurrence, so current-section text stays
            // first. Example: current [a, b] and next [b, c] give [a, b, c].
            val destList = ArrayList<String>()
            list.forEach {
                if (!destList.contains(it)) {
                    destList.add(it)
                }
            }
            tts.preSynthesize(destList)
        }
    }

    private fun onSentenceItemChanged() {
        data.sections.getOrNull(currentSectionPosition)?.sentences?.let { sentence ->
            sentence.getOrNull(currentSentencePosition)?.let { recitations ->
                if (recitations.isNotEmpty()) {
                    currentRecitationPosition = 0
                    onRecitationItemChanged()
                }
            }
        }
    }

    /**
     * The listener hears about the new recitation and its highlight range before synthesis starts.
     */
    private fun onRecitationItemChanged() {
        textPlayAction?.onRecitationItemChanged(
            currentRecitationPosition,
            getRecitationRange()
        )
        val section = data.sections.getOrNull(currentSectionPosition)
        val sentence = section?.sentences?.getOrNull(currentSentencePosition)
        val recitation = sentence?.getOrNull(currentRecitationPosition)
        if (recitation != null) {
            speak(recitation)
        }
    }

    /**
     * Each section is searched in fullText starting from the previous section's lastPosition, so
     * repeated text maps to the right occurrence. Recursion fills in earlier unset sections first,
     * and the found value is cached in firstPosition.
     */
    private fun checkSectionPosition(sectionPosition: Int) {
        val section = data.sections[sectionPosition]
        if (section.firstPosition == TextSection.NOT_SET) {
            if (sectionPosition > 0) {
                checkSectionPosition(sectionPosition - 1)
                val preSection = data.sections[sectionPosition - 1]
                section.firstPosition =
                    data.fullText.indexOf(section.sectionText, preSection.lastPosition)
            } else {
                section.firstPosition = data.fullText.indexOf(section.sectionText)
            }
            Log.i(
                "sck220",
                "checkSectionPosition: $sectionPosition ${section.positionRange} ${data.fullText.length}"
            )
        }
    }

    /**
     * The offset is the first occurrence of the recitation within its section text, plus the
     * section's firstPosition. Example: firstPosition 100 and "ab" at index 5 give 105..107, which
     * ends one past the last character.
     */
    private fun getRecitationRange(): IntRange? {
        val section = data.sections.getOrNull(currentSectionPosition)
        val sentence = section?.sentences?.getOrNull(currentSentencePosition)
        val recitation = sentence?.getOrNull(currentRecitationPosition)
        if (recitation != null) {
            val sectionText = section.sectionText
            val relativeStart = sectionText.indexOf(recitation)
            if (relativeStart >= 0) {
                checkSectionPosition(currentSectionPosition)
                val start = section.firstPosition + relativeStart
                return IntRange(start, start + recitation.length)
            }
        }
        return null
    }

    /**
     * True when a later section exists; nextSentence uses it to choose between advancing and
     * wrapping to section 0.
     */
    private fun hasNext() = currentSectionPosition < data.sections.size - 1

    private fun hasPrevious() = currentSectionPosition > 0

    /**
     * The jobs are cancelled before the player is stopped and released, so no coroutine touches
     * the released player.
     */
    fun release() {
        speakJob?.cancel()
        cancelDelayToPlay()
        exoPlayer.stop()
        exoPlayer.release()
    }

    /**
     * Builds a multipart request with the language and text as form fields, and the file as an
     * octet-stream part named "upfile" under its own file name. Only the response's result is
     * returned.
     */
    suspend fun uploadSentenceFile(uptxt: String, upfile: File): ReadResult {
        val lang = playConfig.lang.value
        val langBody: RequestBody =
            lang.toRequestBody(MultipartBody.FORM)
        val uptxtBody: RequestBody =
            uptxt.toRequestBody(MultipartBody.FORM)
        val upfileBody: RequestBody = upfile.asRequestBody(
            "application/octet-stream".toMediaTypeOrNull()
        )
        val body: MultipartBody.Part =
            MultipartBody.Part.createFormData("upfile", upfile.name, upfileBody)
        return mediaService.uploadSentenceFile(langBody, uptxtBody, body).result
    }
}
