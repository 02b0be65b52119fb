/*
 * Manages a user's media library in Room: media rows, folders, and the subtitle and amplitude rows
 * tied to each media id. Imports build MediaItem rows with metadata from MediaMetadataRetriever.
 * Subtitles come from a local SRT file or from uploading the media to MediaService and downloading
 * the returned file, and they are parsed into LrcItems. Each insert then computes amplitudes,
 * first through Amplituda and on failure through AudioAmplitudeUtils, and writes the item row
 * before the rows that point at its id. Deleting and moving walk the folder tree through parentId,
 * which holds the parent's id as a string.
 */
package com.dalrator.listeningplayer.repository

import android.media.MediaMetadataRetriever
import com.prilania.architecture.core.BaseRepository
import com.prilania.retrofit.download.RetrofitDownloader
import com.prilania.tools.application
import com.prilania.tools.cacheDirPath
import com.prilania.tools.toUri
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.model.AudioAmplitudeUtils
import com.dalrator.listeningplayer.room.table.LrcItem
import com.dalrator.listeningplayer.room.table.MediaAmplitude
import com.dalrator.listeningplayer.room.table.MediaAmplitudeDao
import com.dalrator.listeningplayer.room.table.MediaItem
import com.dalrator.listeningplayer.room.table.MediaItemDao
import com.dalrator.listeningplayer.room.table.MediaLrc
import com.dalrator.listeningplayer.room.table.MediaLrcDao
import java.io.BufferedReader
import java.io.DataInputStream
import java.io.File
import java.io.FileInputStream
import java.io.IOException
import java.io.InputStreamReader
import java.util.Random
import java.util.regex.Pattern
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import linc.com.amplituda.Amplituda
import linc.com.amplituda.Compress
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class MediaRepository @Inject constructor() : BaseRepository() {
    @Inject
    lateinit var playService: MediaService

    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    @Inject
    lateinit var mediaItemDao: MediaItemDao

    @Inject
    lateinit var mediaAmplitudeDao: MediaAmplitudeDao

    @Inject
    lateinit var mediaLrcDao: MediaLrcDao

    /**
     * Recursion goes as deep as the folders are nested; the children are the rows findByUser
     * returns for the current user and the folder id as a string, and non-folder items go through
     * deleteMediaItem so their dependent rows go too.
     */
    suspend fun deleteMediaItems(mediaItems: List<MediaItem>) {
        mediaItems.forEach {
            if (it.isFolder) {
                // 先删除文件夹下的所有文件，再删除文件夹本身
                deleteMediaItems(mediaItemDao.findByUser(User.currentUserId, it.id.toString()))
                mediaItemDao.delete(it)
            } else {
                deleteMediaItem(it)
            }
        }
    }

    /**
     * Removes the subtitle and amplitude rows first, skipping either one when absent, then the
     * item row.
     */
    private suspend fun deleteMediaItem(mediaItem: MediaItem) {
        val lrc = mediaLrcDao.findByMediaId(mediaItem.id)
        lrc?.let {
            mediaLrcDao.delete(it)
        }
        val mediaAmplitude = mediaAmplitudeDao.findByMediaId(mediaItem.id)
        mediaAmplitude?.let {
            mediaAmplitudeDao.delete(it)
        }
        mediaItemDao.delete(mediaItem)
    }

    /**
     * Null entries in srtFiles stay null, so each subtitle keeps the position of its media file;
     * the ids returned by importByMediaPath are dropped.
     */
    suspend fun importByMediaFile(
        mediaFiles: List<File>, srtFiles: List<File?>? = null, folderId: String?, inOrder: Boolean = false
    ) {
        importByMediaPath(
            mediaPathList = mediaFiles.map { it.absolutePath },
            lrcPathList = srtFiles?.map { it?.absolutePath },
            folderId = folderId,
            inOrder
        )
    }


    suspend fun importByMediaPath(
        mediaPathList: List<String>, lrcPathList: List<String?>? = null, folderId: String?, inOrder: Boolean = false
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            importByMediaPathWork(mediaPathList, inOrder, lrcPathList, this@MediaRepository, folderId)
        }
    }

    suspend fun importByMediaItem(
        mediaItems: List<MediaItem>, lrcPaths: List<String>? = null, inOrder: Boolean = false
    ): List<Long> {
        return withContext(Dispatchers.IO) {
            importByMediaItemWork(mediaItems, inOrder, lrcPaths, this@MediaRepository)
        }
    }

    /**
     * Any exception from Amplituda switches to the AudioAmplitudeUtils reader; an exception from
     * that fallback is not caught here.
     */
    internal suspend fun performInsert(mediaItem: MediaItem, lrcItems: List<LrcItem>): Long {
        val mediaAmplitude = try {
            parseMediaAmplitude(mediaItem.path)
        } catch (e: Exception) {
            readAudioAmplitudeList(mediaItem.path)
        }
        return insertMediaItem(mediaItem, lrcItems, mediaAmplitude)
    }


    suspend fun insertMediaItem(
        mediaItem: MediaItem, lrcItems: List<LrcItem>, audioAmplitudeData: List<Float>
    ): Long {
        // The generated item id links the subtitle row and the amplitude row, so the item must be
        // inserted first.
        val id = mediaItemDao.insert(mediaItem)
        mediaLrcDao.insert(
            MediaLrc(
                id = 0L, mediaId = id, lrcItems = lrcItems
            )
        )
        mediaAmplitudeDao.insert(
            MediaAmplitude.fromFloatList(
                mediaId = id, data = audioAmplitudeData
            )
        )
        return id
    }

    suspend fun updateLrcItems(mediaId: Long, newLrcItems: List<LrcItem>) {
        mediaLrcDao.findByMediaId(mediaId)?.let {
            it.lrcItems = newLrcItems
            mediaLrcDao.update(it)
        }
    }

    suspend fun createMedia(
        mediaPath: String, folderId: String?, vararg mediaFilters: MediaFileFilter
    ): MediaItem {
        val file = File(mediaPath)
        val mimeType = getFileMimeType(file) ?: ""
        // The extension is the mime subtype, e.g. "audio/mpeg" gives "mpeg"; an unknown mime type
        // leaves both empty.
        val lastIndexOf = mimeType.lastIndexOf("/")
        val extension = if (lastIndexOf >= 0) mimeType.substring(lastIndexOf + 1) else ""
        val metadataRetriever = MediaMetadataRetriever()
        metadataRetriever.setDataSource(mediaPath)
        // Milliseconds from the metadata; a missing or non-numeric value becomes 0.
        val duration =
            metadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)?.toLongOrNull()
                ?: 0L
        metadataRetriever.release()
        val mediaItem = MediaItem(
            id = 0L,
            userId = User.currentUserId,
            path = mediaPath,
            name = file.name,
            mimeType = mimeType,
            suffix = extension,
            duration = duration,
            size = file.length(),
            parentId = folderId
        )
        // Filters can only mark the item illegal; it is returned either way, built but not
        // inserted, so its id stays 0.
        if (mediaFilters.isNotEmpty()) {
            filterMediaItem(mediaFilters.toList(), mediaItem)
        }
        return mediaItem
    }

    suspend fun createAndInsertFolder(folderName: String, parentId: String?): MediaItem {
        val folder = MediaItem(
            id = 0L,
            userId = User.currentUserId,
            path = "",
            name = folderName,
            mimeType = "",
            suffix = "",
            duration = 0L,
            size = 0L,
            isFolder = true,
            parentId = parentId
        )
        val id = mediaItemDao.insert(folder)
        // Reading the row back gives the caller the generated id; the !! throws if the row is not
        // found.
        return mediaItemDao.findById(id)!!
    }

    suspend fun moveMediaItems(mediaItems: List<MediaItem>, newFolderId: String?): List<MediaItem> {
        val result = mutableListOf<MediaItem>()
        mediaItems.forEach { mediaItem ->
            if (mediaItem.isFolder) {
                val folderParentIds = getFolderParentIds(newFolderId)
                // A folder is skipped when the target is itself or one of its descendants.
                // Example: folder 1 contains folder 2; moving 1 into 2 finds ancestors ["1"] for
                // folder 2, so folder 1 stays. Only moved items are returned, but update writes
                // every passed item.
                if (newFolderId != mediaItem.id.toString() && !folderParentIds.contains(mediaItem.id.toString())) {
                    mediaItem.parentId = newFolderId
                    result.add(mediaItem)
                }
            } else {
                mediaItem.parentId = newFolderId
                result.add(mediaItem)
            }
        }
        mediaItemDao.update(mediaItems)
        return result
    }

    /**
     * Follows parentId links upward, collecting ancestors nearest first and excluding folderId
     * itself; it stops at a null parentId or a missing row, and a null folderId has none.
     */
    private suspend fun getFolderParentIds(folderId: String?): List<String> {
        folderId ?: return emptyList()
        val result = mutableListOf<String>()
        var parentId = mediaItemDao.findById(folderId.toLong())?.parentId
        while (parentId != null) {
            result.add(parentId)
            parentId = mediaItemDao.findById(parentId.toLong())?.parentId
        }
        return result
    }

    @Throws(IOException::class)
    private fun filterMediaItem(mediaFileFilters: List<MediaFileFilter>, mediaItem: MediaItem) {
        for (filter in mediaFileFilters) {
            if (!filter.isLegal(mediaItem)) {
                mediaItem.isLegal = false
                mediaItem.reason = filter.getReason() ?: ""
                break
            }
        }

    }

    /**
     * Uploads the media as multipart field "upfile" with the language as a form part, takes the
     * response result as the subtitle URL and downloads it into MEDIA_DIR under the name parseName
     * derives.
     */
    internal suspend fun getAndDownloadSrtFile(
        mediaFile: File, lang: String
    ): File {
        val langBody = lang.toRequestBody(MultipartBody.FORM)
        val fileBody =
            mediaFile.asRequestBody("application/octet-stream".toMediaTypeOrNull())
        val mediaBody = MultipartBody.Part.createFormData("upfile", mediaFile.name, fileBody)
        val srtUrl = playService.getSrtByMediaFile(langBody, mediaBody).result as String
        return retrofitDownloader.downLoad(
            url = srtUrl, outputDir = MEDIA_DIR, fileName = parseName(srtUrl)
        )
    }

    private val srtTimePattern by lazy {
        Pattern.compile(SRT_TIME_REGEX)
    }
    private val oneSrtStartPattern by lazy {
        Pattern.compile("^[0-9]+$")
    }

    /**
     * A line of digits alone starts a block, the next line must hold two timestamps, and text
     * lines up to a blank line or end of file are joined with no separator and trimmed; other
     * lines are skipped. Example: "1", "00:00:01,500 --> 00:00:03,000", "Hi", "there", "" gives
     * LrcItem(1500, 3000, "Hithere").
     */
    fun parseSrtFile(localSrtFile: File): List<LrcItem> {
        val lrcItems = mutableListOf<LrcItem>()
        BufferedReader(InputStreamReader(DataInputStream(FileInputStream(localSrtFile)))).use { bufferedReader: BufferedReader ->
            var temp = bufferedReader.readLine()
            while (temp != null) {
                val startNum = oneSrtStartPattern.matcher(temp).matches()
                if (startNum) {
                    temp = bufferedReader.readLine()
                    val timeMatcher = srtTimePattern.matcher(temp)
                    timeMatcher.find()
                    val startTime = timeMatcher.group().parseTime()
                    timeMatcher.find()
                    val endTime = timeMatcher.group().parseTime()
                    val textBuffer = StringBuffer()
                    temp = bufferedReader.readLine()
                    while (temp != null && temp.isNotBlank()) {
                        textBuffer.append(temp)
                        temp = bufferedReader.readLine()
                    }
                    val text = textBuffer.toString().trim()
                    lrcItems.add(LrcItem(startTime, endTime, text))
                    // temp already holds the line after the text, so the loop tests it instead of
                    // reading on, or the next block's number could be lost.
                    continue
                }
                temp = bufferedReader.readLine()
            }
        }
        return lrcItems
    }

    /**
     * Milliseconds follow the last comma, or the last dot if there is no comma. Example:
     * "01:02:03,450" gives 3600000 + 120000 + 3000 + 450 = 3723450.
     */
    private fun String.parseTime(): Long {
        var indexOfMillis = lastIndexOf(",")
        if (indexOfMillis < 0) {
            indexOfMillis = lastIndexOf(".")
        }
        val mills = substring(indexOfMillis + 1).toLong()
        val time = substring(0, indexOfMillis)
        val split = time.split(":")
        val hours = split[0].toInt()
        val mins = split[1].toInt()
        val secs = split[2].toInt()
        return hours * 60 * 60 * 1000 +
                mins * 60 * 1000 +
                secs * 1000 +
                mills
    }

    /**
     * Suspends until Amplituda calls one of the listeners, which resume this coroutine with
     * normalized amplitudes or the exception.
     */
    private suspend fun parseMediaAmplitude(mediaPath: String): List<Float> =
        suspendCancellableCoroutine { cancellableContinuation ->
            val amplituda = Amplituda(application)
            System.currentTimeMillis()
            amplituda.processAudio(mediaPath, Compress.withParams(4, 8), parseMediaAmplitudeProgressListener())
                .get(
                    parseMediaAmplitudeSuccessListener(cancellableContinuation),
                    parseMediaAmplitudeErrorListener(cancellableContinuation)
                )
        }

    /**
     * The result arrives through the listener built from this continuation; cancelling the waiting
     * coroutine cancels the shared AudioAmplitudeUtils work.
     */
    private suspend fun readAudioAmplitudeList(mediaPath: String): List<Float> {
        return suspendCancellableCoroutine { cancellableContinuation ->
            cancellableContinuation.invokeOnCancellation(
                readAudioAmplitudeCancelHandler()
            )
            AudioAmplitudeUtils.getInstance()
                .getInfo(5, mediaPath, readAudioAmplitudeListener(cancellableContinuation))
        }
    }

    companion object {
        private const val SRT_TIME_REGEX =
            "\\d+:\\d+:\\d+[.,]\\d+"
        private const val mockDataWhenOOM = true
        private const val scaleAmplitudeData = true
        /**
         * Every "cache" in the cache path becomes "files", e.g. "/data/x/cache" gives
         * "/data/x/files".
         */
        val MEDIA_DIR = File(cacheDirPath.replace("cache", "files"))
        /**
         * Drops everything from the last "?" and keeps the text after the last separator, e.g.
         * "a/b/c.srt?t=1" gives "c.srt"; on an exception the name is the current time in
         * milliseconds.
         */
        fun parseName(str: String): String {
            return try {
                var fileName = str
                val lastIndexOf = fileName.lastIndexOf("?")
                if (lastIndexOf >= 0) {
                    fileName = fileName.substring(0, lastIndexOf)
                }
                val separatorIndex = fileName.lastIndexOf(File.separator)
                fileName.substring(separatorIndex + 1)
            } catch (e: Exception) {
                System.currentTimeMillis().toString()
            }
        }

        fun getFileMimeType(file: File): String? {
            return application.contentResolver.getType(file.toUri())
        }

        fun getFileMimeType(filePath: String): String? {
            return getFileMimeType(File(filePath))
        }

        fun isMediaMimeType(mimeType: String): Boolean {
            return mimeType.startsWith("video", true) || mimeType.startsWith("audio", true)
        }

        fun isMediaFile(file: File): Boolean {
            return getFileMimeType(file)?.let { isMediaMimeType(it) } ?: false
        }

        fun isSubtitleFile(file: File): Boolean {
            return isSubtitleFile(file.name)
        }

        /**
         * Judged only by a case-insensitive ".srt" suffix.
         */
        fun isSubtitleFile(name: String): Boolean {
            return name.endsWith(".srt", true)
        }

        internal val random: Random by lazy { Random() }
    }

}

/** 归一化到 0..1, 所有值相同时全部为 0 */
fun List<Int>.normalize(): List<Float> {
    // Min-max scaling, e.g. [2, 4, 6] gives [0, 0.5, 1]; minOf throws NoSuchElementException on an
    // empty list.
    val min = minOf { it }.toFloat()
    val max = maxOf { it }
    return if (max - min == 0f) {
        map { 0f }
    } else {
        map { (it - min) / (max - min) }
    }
}

internal suspend fun importByMediaItemWork(mediaItems: List<MediaItem>, inOrder: Boolean, lrcPaths: List<String?>?, repository: MediaRepository): List<Long> = with(repository) { coroutineScope {
    // All subtitles are resolved concurrently inside coroutineScope, so one failure cancels the
    // others and is rethrown.
    val items = mediaItems.mapIndexed { idx, item ->
        async {
            // A non-null local path at the item's index wins; otherwise the media is uploaded and
            // a subtitle in item.lrcLang is downloaded.
            val file = lrcPaths?.getOrNull(idx)?.let(::File) ?: getAndDownloadSrtFile(File(item.path), item.lrcLang)
            try {
                item to parseSrtFile(file)
            } catch (e: Exception) {
                throw IllegalArgumentException("字幕文件格式错误，请检查后重新上传", e)
            }
        }
    }.map { it.await() }
    
    // Inserts run one at a time after all subtitles are ready. With inOrder each item finds its
    // pair by reference, so an instance listed twice reuses its first pair; otherwise pairs are
    // inserted in list order.
    if (inOrder) {
        mediaItems.mapNotNull { mi -> items.find { it.first === mi }?.let { (m, lr) -> performInsert(m, lr) } }
    } else {
        items.map { (m, lr) -> performInsert(m, lr) }
    }
} }

internal suspend fun importByMediaPathWork(
    mediaPathList: List<String>,
    inOrder: Boolean,
    lrcPathList: List<String?>?,
    repository: MediaRepository,
    folderId: String?
): List<Long> = with(repository) { coroutineScope {
    // Items are built concurrently with no filters; with inOrder each path takes the first item
    // with that path.
    val mediaItems = mediaPathList.map {
        async { createMedia(it, folderId) }
    }.map { it.await() }.let { videos ->
        if (inOrder) mediaPathList.map { path -> videos.find { it.path == path }!! } else videos
    }
    // The media items keep the positions of their paths, so each item takes the subtitle at its
    // own position, also when a path is listed twice.
    val srts = lrcPathList?.let { mediaItems.indices.map { lrcPathList.getOrNull(it) } }
    // Example: three paths and one subtitle path give [p, null, null], so the last two items get
    // subtitles from the server.
    importByMediaItemWork(mediaItems, inOrder, srts, repository)
} }
