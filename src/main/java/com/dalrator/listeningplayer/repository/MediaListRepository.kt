/*
 * Serves the media list screen. On the first load it copies the bundled demo audio, video and
 * subtitle assets into the media directory and imports them through MediaRepository, then it
 * queries Room for the current user's items in a folder. A persisted flag limits the demo import
 * to one successful run. Folder creation, moving and deletion pass straight to MediaRepository,
 * and login state comes from persisted preferences.
 */
package com.dalrator.listeningplayer.repository

import android.util.Log
import com.prilania.architecture.core.BaseRepository
import com.prilania.persistence.persistenceBoolean
import com.prilania.persistence.persistenceString
import com.prilania.retrofit.download.RetrofitDownloader
import com.prilania.tools.application
import com.prilania.tools.writeToLocal
import com.dalrator.listeningplayer.api.UserService
import com.dalrator.listeningplayer.entity.User
import com.dalrator.listeningplayer.entity.VipStatus
import com.dalrator.listeningplayer.room.appDatabase
import com.dalrator.listeningplayer.room.table.MediaItem
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.withContext

class MediaListRepository @Inject constructor(
    private val mediaRepository: MediaRepository,
) : BaseRepository() {

    @Inject
    lateinit var userService: UserService

    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    /**
     * Persisted flag that is set only after loadDemoMedias returns without throwing, so a failed
     * copy or import is tried again on the next load.
     */
    private var hasLoadDemoMedias by persistenceBoolean("HAS_LOAD_DEMO_MEDIAS", false)

    private var isLogged by persistenceBoolean("is_logged", false)
    private var userId by persistenceString("user_id")

    fun checkLogged(): Boolean {
        return isLogged
    }

    /**
     * Unwraps the result field of the service response.
     */
    suspend fun queryVipStatus(): VipStatus {
        return userService.queryVipStatus().run {
            result
        }
    }


    /**
     * 加载媒体列表
     */
    suspend fun loadMediaList(folderId: String?) = withContext(Dispatchers.IO) {
        // The demo import runs before the query, so the very first list already holds the demo
        // items.
        if (!hasLoadDemoMedias) {
            loadDemoMedias()
            hasLoadDemoMedias = true
        }

        // Filters by User.currentUserId and the given folderId, which is passed on unchanged even
        // when null.
        appDatabase.mediaItemDao().findByUser(User.currentUserId, folderId)
    }

    /**
     * 加载Demo媒体.
     */
    private suspend fun loadDemoMedias() {
        withContext(Dispatchers.IO) {
            //从assets目录读取媒体资源, 并拷贝到本地媒体目录.
            val audioNames = listOf(
                "Demo1：学习的秘诀在于重复.mp3",
                "Demo2：鉴赏模式和学习模式介绍.mp3",
                "Demo3：背诵模式和听写模式介绍.mp3",
                "Demo4：《南乡子·登京口北固亭有怀》背诵.mp3",
                "Demo5：《白蛇传》英文短视频故事.mp4",
                "Demo6：公文词汇背诵.mp3",
            )
            val subtitleNames = listOf(
                "Demo1：学习的秘诀在于重复.srt",
                "Demo2：鉴赏模式和学习模式介绍.srt",
                "Demo3：背诵模式和听写模式介绍.srt",
                "Demo4：《南乡子·登京口北固亭有怀》背诵.srt",
                "Demo5：《白蛇传》英文短视频故事.srt",
                "Demo6：公文词汇背诵.srt",
            )
            // Audio names come first, then subtitle names, and every one of them is copied in a
            // single batch.
            val fileNames = audioNames.toMutableList().apply { addAll(subtitleNames) }
            val outputDir = MediaRepository.MEDIA_DIR
            //拷贝
            val jobList = fileNames.mapIndexed { _, fileName ->
                async {
                    // Each asset is copied in its own async child on the IO dispatcher. A failure
                    // in any open or write fails the whole withContext block and leaves the flag
                    // unset.
                    File(outputDir, fileName).apply {
                        val fis = application.assets.open(fileName)
                        fis.writeToLocal(this)
                    }
                }
            }
            //等待拷贝完成并返回拷贝成功的文件
            val fileList = jobList.map { it.await() }
            // Lookup by name keeps audioFiles[i] paired with subtitleFiles[i] (Demo1 mp3 with
            // Demo1 srt). The !! holds because every listed name was copied into fileList.
            val audioFiles = audioNames.map { fileName -> fileList.find { it.name == fileName }!! }
            val subtitleFiles = subtitleNames.map { fileName -> fileList.find { it.name == fileName }!! }
            //导入
            val t = System.currentTimeMillis()
            // Imports with no folder id and inOrder set to true, matching each media file to the
            // srt at the same index.
            mediaRepository.importByMediaFile(
                mediaFiles = audioFiles,
                srtFiles = subtitleFiles,
                folderId = null,
                inOrder = true
            )
            // Elapsed milliseconds cover only the import, not the asset copy.
            Log.i("sck220", "loadDemoMedias: ${System.currentTimeMillis() - t}")
        }
    }

    /**
     * 删除MediaItemList
     */
    suspend fun deleteMediaItems(mediaItems: List<MediaItem>) {
        mediaRepository.deleteMediaItems(mediaItems)
    }

    /**
     * 创建文件夹并插入数据库
     */
    suspend fun createAndInsertFolder(folderName: String, parentId: String?): MediaItem {
        return mediaRepository.createAndInsertFolder(folderName, parentId)
    }

    /**
     * 移动媒体到新的文件夹
     */
    suspend fun moveMediaItems(selectedList: List<MediaItem>, newFolderId: String?): List<MediaItem> {
        return mediaRepository.moveMediaItems(selectedList, newFolderId)
    }
}
