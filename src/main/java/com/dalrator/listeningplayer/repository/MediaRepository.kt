package com.dalrator.listeningplayer.repository

import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

class MediaRepository {
    /**
     * Subtitles for all items are resolved and parsed concurrently; any parse failure aborts the
     * whole import before anything is inserted.
     */
    suspend fun importByMediaItem(mediaItems: List<MediaItem>, lrcPaths: List<String?>?, inOrder: Boolean): List<Long> = coroutineScope {
        val items = mediaItems.mapIndexed { idx, item ->
            async {
                // An explicit subtitle path at the same index wins; a null list, missing index or
                // null entry falls back to downloading one next to the media file.
                val file = lrcPaths?.getOrNull(idx)?.let(::File) ?: getAndDownloadSrtFile(File(item.path), item.lrcLang)
                try {
                    item to parseSrtFile(file)
                } catch (e: Exception) {
                    // Any parse exception is rewrapped so callers see one user-facing message,
                    // with the original kept as the cause.
                    throw IllegalArgumentException("字幕文件格式错误，请检查后重新上传", e)
                }
            }
        }.map { it.await() }
        
        if (inOrder) {
            // Matches by identity, so each input item maps to its own parsed pair even if two
            // items are equal.
            mediaItems.mapNotNull { mi -> items.find { it.first === mi }?.let { (m, lr) -> performInsert(m, lr) } }
        } else {
            items.map { (m, lr) -> performInsert(m, lr) }
        }
    }

    suspend fun importByMediaPath(
        mediaPathList: List<String>,
        inOrder: Boolean,
        lrcPathList: List<String>?,
        folderId: String
    ): List<Long> = coroutineScope {
        val mediaItems = mediaPathList.map {
            async { createMedia(it, folderId) }
        }.map { it.await() }.let { videos ->
            if (inOrder) mediaPathList.map { path -> videos.find { it.path == path }!! } else videos
        }
        // Subtitle paths follow the original media path positions, so reordering the media keeps
        // each item paired with its own subtitle.
        val srts = lrcPathList?.let { mediaItems.map { lrcPathList.getOrNull(mediaPathList.indexOf(it.path)) } }
        importByMediaItem(mediaItems, srts, inOrder)
    }
}
