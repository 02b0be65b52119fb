/*
 * Reads a media item, its lyric lines and its amplitude samples from the app's Room database,
 * builds clipped ExoPlayer media items from lyric timings, and uploads a sentence file through the
 * injected MediaService as a multipart form. getMediaData runs the three lookups concurrently on
 * the IO dispatcher and returns them together as a Triple. getMediaItems turns each lyric line
 * into a clip of the same source URL.
 */
package com.dalrator.listeningplayer.repository

import android.net.Uri
import com.prilania.architecture.core.BaseRepository
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.ReadResult
import com.dalrator.listeningplayer.room.getAppDatabase
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * not use
 * */
@Deprecated("not use")
@Suppress("unused")
class PlayRepository @Inject constructor(
    private val playService: MediaService
) : BaseRepository() {

    suspend fun getMedia(mediaId: Long): MediaItem {
        // The !! throws NullPointerException when no row has this id.
        return getAppDatabase().mediaItemDao().findById(mediaId)!!
    }

    suspend fun getMediaLrc(mediaId: Long): List<LrcItem> {
        // Throws if either the row or its lrcItems is null.
        return getAppDatabase().mediaLrcDao().findByMediaId(mediaId)?.lrcItems!!
    }

    suspend fun getMediaAmplitude(mediaId: Long): List<Float> {
        return getAppDatabase().mediaAmplitudeDao().findByMediaId(mediaId)?.data!!
    }

    suspend fun getMediaData(mediaId: Long): Triple<MediaItem, List<LrcItem>, List<Float>> {
        return withContext(Dispatchers.IO) {
            // If any lookup throws, withContext fails and the other children are cancelled.
            val mediaItemDefer = async { getMedia(mediaId) }
            val mediaLrcDefer = async { getMediaLrc(mediaId) }
            val mediaAmplitudeDefer = async { getMediaAmplitude(mediaId) }
            Triple(mediaItemDefer.await(), mediaLrcDefer.await(), mediaAmplitudeDefer.await())
        }
    }

    fun getMediaItems(
        lrcList: List<LrcItem>, sourceUrl: String, mediaDuration: Long
    ): List<com.google.android.exoplayer2.MediaItem> {
        return lrcList.mapIndexed { i, lrcItem ->
            val from = lrcItem.fromTime
            val to = lrcItem.toTime
            createOneMediaItem(from, to, sourceUrl, i.toString())
        }
    }

    private fun createOneMediaItem(
        from: Long,
        to: Long,
        sourceUrl: String,
        mediaId: String
    ): com.google.android.exoplayer2.MediaItem {
        // Start and end are milliseconds measured from the start of the source.
        val clipConfig =
            com.google.android.exoplayer2.MediaItem.ClippingConfiguration.Builder()
                .setStartPositionMs(from)
                .setEndPositionMs(to)
                .build()

        return com.google.android.exoplayer2.MediaItem.Builder()
            .setUri(Uri.parse(sourceUrl))
            .setMediaId(mediaId)
            .setClippingConfiguration(clipConfig)
            .build()
    }

    /**
     * Language and text go as plain form fields, the file as part "upfile" with its own name and a
     * generic binary type.
     */
    suspend fun uploadSentenceFile(lang: String, uptxt: String, upfile: File): ReadResult {
        return playService.uploadSentenceFile(
            lang.toRequestBody(MultipartBody.FORM),
            uptxt.toRequestBody(MultipartBody.FORM),
            MultipartBody.Part.createFormData(
                "upfile",
                upfile.name,
                upfile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
            )
        ).result
    }
}
