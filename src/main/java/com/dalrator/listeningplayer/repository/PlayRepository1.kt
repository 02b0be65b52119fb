/*
 * Loads a media item's play data and cuts its audio into ExoPlayer clips that follow the lyric
 * timings. getPlayItem reads the config, media row, lyrics, amplitude data and original text from
 * Room in parallel, then getMediaItems turns the lyric times into clips, with gap clips between
 * lines. getPlayItem also caches the media row, and writePlayRecord saves progress on that cached
 * row, so it does nothing until getPlayItem has run. Lyric edits are written back through
 * mediaLrcDao; delete and merge also rebuild the clip lists on the PlayItem they are given.
 * Uploads and text lookups go to the remote MediaService.
 */
package com.dalrator.listeningplayer.repository

import android.net.Uri
import com.prilania.architecture.core.BaseRepository
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.ReadResult
import com.dalrator.listeningplayer.model.PlayItem
import com.dalrator.listeningplayer.model.TextPlayItem
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.MediaItemDao
import com.dalrator.listeningplayer.room.table.MediaLrcDao
import com.dalrator.listeningplayer.room.table.MediaOriTextDao
import com.dalrator.listeningplayer.room.table.PlayConfig
import com.dalrator.listeningplayer.room.table.PlayConfigDao
import com.dalrator.listeningplayer.room.table.PlayRecord
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import com.google.android.exoplayer2.MediaItem as ExoMediaItem

class PlayRepository1 @Inject constructor() : BaseRepository() {

    @Inject
    lateinit var playService: MediaService

    @Inject
    lateinit var playConfigDao: PlayConfigDao

    @Inject
    lateinit var mediaLrcDao: MediaLrcDao

    @Inject
    lateinit var mediaItemDao: MediaItemDao

    @Inject
    lateinit var mediaAmplitudeDao: MediaAmplitudeDao

    @Inject
    lateinit var mediaOriTextDao: MediaOriTextDao

    /**
     * Set by getPlayItem and read by writePlayRecord, which returns without writing while this is
     * still null.
     */
    private var mediaItem: MediaItem? = null

    /**
     * All five lookups run concurrently on the IO dispatcher. The media row, its lyrics and its
     * amplitude data are forced with !!, so if any of them is missing the call throws a
     * NullPointerException; only the original text may be null.
     */
    suspend fun getPlayItem(mediaId: Long): PlayItem = withContext(Dispatchers.IO) {
        val playConfigDefer = async { playConfigDao.getGlobalPlayConfig() }
        val mediaItemDefer = async { mediaItemDao.findById(mediaId)!! }
        val mediaLrcDefer = async { mediaLrcDao.findByMediaId(mediaId)?.lrcItems!! }
        val mediaAmplitudeDefer =
            async { mediaAmplitudeDao.findByMediaId(mediaId)?.data!! }
        val mediaOriTextDefer = async { mediaOriTextDao.findByMediaId(mediaId) }
        val playConfig = playConfigDefer.await()
        val localMediaItem = mediaItemDefer.await()
        // Cached as soon as it arrives, so later progress writes go to this row.
        mediaItem = localMediaItem
        val mediaLrc = mediaLrcDefer.await()
        val mediaAmplitude = mediaAmplitudeDefer.await()
        val mediaOriText = mediaOriTextDefer.await()
        val (mediaItems, onlyLrcMediaItems, mediaItemTimeRanges) = getMediaItems(
            localMediaItem.path, localMediaItem.duration, mediaLrc
        )
        PlayItem().apply {
            this.playConfig = playConfig
            this.mediaOriText = mediaOriText
            this.localMediaItem = localMediaItem
            this.mediaLrc = mediaLrc
            this.mediaAmplitude = mediaAmplitude
            this.mediaItems = mediaItems
            this.onlyLrcMediaItems = onlyLrcMediaItems
            this.mediaItemTimeRanges = mediaItemTimeRanges
        }

    }

    private fun getMediaItems(
        mediaPath: String,
        mediaDuration: Long,
        lrcList: List<LrcItem>
    ): Triple<List<ExoMediaItem>, List<ExoMediaItem>, List<LongRange>> {
        val mediaItems = ArrayList<ExoMediaItem>()
        val lrcTimeRanges = ArrayList<LongRange>()
        for ((index, current) in lrcList.withIndex()) {
            val next = lrcList.getOrNull(index + 1)
            // The last line has no following line, so its clip runs up to the track duration.
            if (next == null) {
                addMediaItem(index, current, mediaDuration, mediaPath, mediaItems, lrcTimeRanges)
            } else {
                addMediaItem(index, current, next.fromTime, mediaPath, mediaItems, lrcTimeRanges)
            }
        }
        // If the first line starts within 100 ms of zero, its clip and range are pulled back to
        // start at 0. For a first line at 50..900, the clip becomes 0(0..900) and the range
        // becomes 0..900. Otherwise a leading gap clip from 0 is inserted and no range is added
        // for it.
        if (lrcTimeRanges
                .first().first <= MIN_INTERVAL_TIME_BETWEEN_MEDIAITEMS
        ) {
            mediaItems.removeFirst()
            val range = lrcTimeRanges.removeFirst()
            mediaItems.add(0, createOneMediaItem(0, range.last, mediaPath, "0"))
            lrcTimeRanges.add(0, (0L..range.last))
        } else {
            mediaItems.add(
                0, createOneMediaItem(
                    0, lrcTimeRanges.first().first, mediaPath, "-1"
                )
            )
        }
        // One media item per lyric line, without the gap items in between.
        val onlyLrcMediaItems = lrcList.mapIndexed { index, lrcItem ->
            createOneMediaItem(
                lrcItem.fromTime, lrcItem.toTime, mediaPath, index.toString()
            )
        }
        return Triple(mediaItems, onlyLrcMediaItems, lrcTimeRanges)
    }

    /**
     * A gap of at most 100 ms before the next line is absorbed: the lyric clip is stretched to the
     * next line's start, as with 1000 and 1050 giving 0..1050. A larger gap adds the lyric clip
     * followed by a separate "-1" clip that covers the silence.
     */
    private fun addMediaItem(
        index: Int,
        current: LrcItem,
        nextFromTime: Long,
        mediaPath: String,
        mediaItems: MutableList<ExoMediaItem>,
        lrcTimeRanges: MutableList<LongRange>
    ) {
        if (nextFromTime - current.toTime <= MIN_INTERVAL_TIME_BETWEEN_MEDIAITEMS) {
            lrcTimeRanges.add((current.fromTime..nextFromTime))
            mediaItems.add(
                createOneMediaItem(
                    current.fromTime, nextFromTime, mediaPath, index.toString()
                )
            )
        } else {
            lrcTimeRanges.add((current.fromTime..current.toTime))
            mediaItems.add(
                createOneMediaItem(
                    current.fromTime, current.toTime, mediaPath, index.toString()
                )
            )
            mediaItems.add(
                createOneMediaItem(
                    current.toTime, nextFromTime, mediaPath, "-1"
                )
            )
        }
    }

    /**
     * Positions are in milliseconds. The media id holds the lyric index as text, or "-1" for a gap
     * or for a leading clip that is not stretched.
     */
    private fun createOneMediaItem(
        from: Long, to: Long, sourceUrl: String, mediaId: String
    ): ExoMediaItem {
        return ExoMediaItem.Builder().setUri(Uri.parse(sourceUrl)).setMediaId(mediaId)
            .setClippingConfiguration(
                ExoMediaItem.ClippingConfiguration.Builder()
                    .setStartPositionMs(from)
                    .setEndPositionMs(to).build()
            ).build()
    }

    /**
     * Sends a multipart form: lang and uptxt as text fields, and the file as an octet-stream part
     * named "upfile". Only the response's result is returned.
     */
    suspend fun uploadSentenceFile(
        lang: String,
        uptxt: String,
        upfile: File
    ): ReadResult {

        val partLang = lang.toRequestBody(MultipartBody.FORM)
        val partTxt = uptxt.toRequestBody(MultipartBody.FORM)
        val upfileBody =
            upfile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val partUpfile =
            MultipartBody.Part.createFormData("upfile", upfile.name, upfileBody)

        return playService.uploadSentenceFile(partLang, partTxt, partUpfile).result

    }

    suspend fun updatePlayConfig(playConfig: PlayConfig) {
        playConfigDao.update(playConfig)
    }

    /**
     * Progress is stored on the row cached by getPlayItem, and a play record built from that row
     * is then inserted.
     */
    suspend fun writePlayRecord(playProgress: Long) {
        val localMediaItem = this.mediaItem ?: return
        localMediaItem.progress = playProgress
        mediaItemDao.update(localMediaItem)
        appDatabase.playRecordDao().insertUniquely(PlayRecord.fromMediaItem(localMediaItem))
    }

    suspend fun getTextPlayItem(text: String): TextPlayItem {
        return playService.getTextPlayItem(text).result
    }

    /**
     * The new text is set on lastLrcItem but is saved only by way of lrcItems, so it is stored
     * when that object is one of the list's elements. Nothing is written if the media has no lyric
     * row, and the clip lists are not rebuilt here.
     */
    suspend fun changeLrcText(
        mediaId: Long,
        lrcItems: List<LrcItem>,
        lastLrcItem: LrcItem,
        content: String
    ) {
        val mediaLrc = mediaLrcDao.findByMediaId(mediaId)
        if (mediaLrc != null) {
            lastLrcItem.text = content
            mediaLrc.lrcItems = lrcItems
            mediaLrcDao.update(mediaLrc)
        }
    }

    suspend fun deleteSelectedLrcItems(
        mediaId: Long,
        playItem: PlayItem,
        selectedItems: List<LrcItem>
    ) {
        val mediaLrc = mediaLrcDao.findByMediaId(mediaId)
        if (mediaLrc != null) {
            // Edits the PlayItem's own lyric list in place, so the in-memory list and the saved
            // one stay the same object.
            val lrcItems = playItem.mediaLrc as ArrayList<LrcItem>
            // Items are matched by equals, so every element equal to a selected item is removed.
            lrcItems.removeAll(selectedItems)
            mediaLrc.lrcItems = lrcItems
            mediaLrcDao.update(mediaLrc)
            val localMediaItem = playItem.localMediaItem
            // The clips are rebuilt from the shortened list, because the old clip indices and
            // ranges no longer line up with the lyric lines.
            val (mediaItems, onlyLrcMediaItems, mediaItemTimeRanges) = getMediaItems(
                localMediaItem.path, localMediaItem.duration, mediaLrc.lrcItems
            )
            playItem.mediaItems = mediaItems
            playItem.onlyLrcMediaItems = onlyLrcMediaItems
            playItem.mediaItemTimeRanges = mediaItemTimeRanges
        }

    }

    suspend fun mergeSelectedLrcItems(
        mediaId: Long,
        playItem: PlayItem,
        selectedItems: List<LrcItem>
    ) {
        val mediaLrc = mediaLrcDao.findByMediaId(mediaId)
        if (mediaLrc != null) {
            val lrcItems = playItem.mediaLrc as ArrayList<LrcItem>
            // An empty selection throws NoSuchElementException. The merged line spans from the
            // first item's start to the last item's end, so its timing depends on the selection
            // order.
            val first = selectedItems.first()
            val last = selectedItems.last()
            // The index is taken before removal, so it is the first item's old slot only when no
            // other selected item came before it in the list.
            val index = lrcItems.indexOf(first)
            lrcItems.removeAll(selectedItems)
            val content = StringBuilder()
            // Texts are joined with no separator: "Hi " and "there" become "Hi there".
            for (item in selectedItems) {
                content.append(item.text)
            }
            lrcItems.add(index, LrcItem(first.fromTime, last.toTime, content.toString()))

            mediaLrc.lrcItems = lrcItems
            mediaLrcDao.update(mediaLrc)
            val localMediaItem = playItem.localMediaItem
            val (mediaItems, onlyLrcMediaItems, mediaItemTimeRanges) = getMediaItems(
                localMediaItem.path, localMediaItem.duration, mediaLrc.lrcItems
            )
            playItem.mediaItems = mediaItems
            playItem.onlyLrcMediaItems = onlyLrcMediaItems
            playItem.mediaItemTimeRanges = mediaItemTimeRanges
        }

    }

    companion object {
        /**
         * The largest gap, in milliseconds, that is absorbed into the preceding clip instead of
         * getting its own gap clip.
         */
        private const val MIN_INTERVAL_TIME_BETWEEN_MEDIAITEMS = 100L
    }
}
