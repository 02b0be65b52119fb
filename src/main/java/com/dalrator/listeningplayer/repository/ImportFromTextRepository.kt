/*
 * Keeps each user's long-text draft in the local database and turns text into imported media.
 * import asks the service for audio made from the text, then for subtitles of that audio,
 * downloads both files into the media directory, imports them as a media group, stores the source
 * text for that group and empties the draft.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.retrofit.download.RetrofitDownloader
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.room.table.LongText
import com.dalrator.listeningplayer.room.table.LongTextDao
import com.dalrator.listeningplayer.room.table.MediaOriText
import com.dalrator.listeningplayer.room.table.MediaOriTextDao
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class ImportFromTextRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mediaRepository: MediaRepository

    @Inject
    lateinit var playService: MediaService

    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    @Inject
    lateinit var longTextDao: LongTextDao

    @Inject
    lateinit var mediaOriTextDao: MediaOriTextDao

    /**
     * Null when the current user has no stored record.
     */
    suspend fun localLongText() = longTextDao.findByUserId(User.currentUserId)?.text

    // Updates the current user's stored text, or inserts a new record if none exists yet
    suspend fun updateLocalLongText(text: String) {
        val longText = longTextDao.findByUserId(User.currentUserId)
        longText?.let {
            it.text = text
            longTextDao.update(it)
        }?:longTextDao.insert(LongText(0, User.currentUserId, text))
    }

    suspend fun import(name:String,text:String,folderId:String?)= withContext(Dispatchers.IO) {
            // The subtitle request needs the audio URL, so these two calls run one after the
            // other.
            val audioUrl = playService.getAudioFromText(text).result
            val srtUrl = playService.getSrtByUrl(audioUrl).result
            val dir = MediaRepository.MEDIA_DIR
            // Both downloads start before either is awaited, so they overlap; name "talk" gives
            // talk.mp3 and talk.srt.
            val audioFileDefer = async { retrofitDownloader.downLoad(audioUrl, dir,"$name.mp3") }
            val srtFileDefer = async { retrofitDownloader.downLoad(srtUrl, dir,"$name.srt") }
            val audioFile = audioFileDefer.await()
            val srtFile = srtFileDefer.await()
            val mediaGroupId = mediaRepository.importByMediaPath(listOf(audioFile.absolutePath), listOf(srtFile.absolutePath),folderId).firstOrNull()
            // Only the first returned group id gets the text; an empty result stores nothing.
            mediaGroupId?.let { mediaOriTextDao.insert(MediaOriText(0, it, text)) }
            // Runs even when no group was created.
            updateLocalLongText("")
    }
}
