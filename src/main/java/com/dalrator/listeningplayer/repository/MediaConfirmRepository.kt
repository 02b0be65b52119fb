/*
 * Turns a file-chooser result intent into media items and hands confirmed items on for import,
 * both through the injected media repository. Each chosen path is created on the IO dispatcher
 * with size, duration and audio-track filters.
 */
package com.dalrator.listeningplayer.repository

import android.content.Intent
import com.prilania.architecture.core.BaseRepository
import com.prilania.tools.application
import com.dalrator.listeningplayer.model.FileChooser
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MediaConfirmRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var mediaRepository: MediaRepository

    suspend fun getMediaItems(data: Intent?, folderId: String?): List<MediaItem> {
        return withContext(Dispatchers.IO) {
            val filePaths = FileChooser.parseToGetFilePath(application, data).map { File(it) }
            // Every file gets its own concurrent async job. Awaiting in list order keeps results
            // aligned with the chosen paths, and a failure in any job fails the whole call.
            filePaths.map { file ->
                async {
                    mediaRepository.createMedia(
                        file.absolutePath,
                        folderId,
                        MediaFileLengthFilter(),
                        MediaFileDurationFilter(),
                        MediaAudioTrackFilter()
                    )
                }
            }.map { it.await() }
        }
    }

    suspend fun import(mediaItems: List<MediaItem>): Unit {
        mediaRepository.importByMediaItem(mediaItems)
    }
}
