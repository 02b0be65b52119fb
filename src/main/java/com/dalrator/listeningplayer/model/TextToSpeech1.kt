/*
 * Turns text into a local audio file path. A sentence already in the disk cache is served from
 * there; otherwise MediaService returns an audio URL, which is downloaded. synthesize reads the
 * cache first and falls back to performSynthesize. preSynthesize runs performSynthesize in
 * parallel for sentences neither cached nor in flight, tracked through processingTexts.
 */
package com.dalrator.listeningplayer.model

import com.prilania.cache.core.DiskCache
import com.prilania.retrofit.download.RetrofitDownloader
import com.prilania.tools.application
import com.prilania.tools.cacheDirPath
import com.prilania.tools.saveTo
import com.prilania.tools.toByteArray
import com.dalrator.listeningplayer.api.MediaService
import java.io.File
import java.util.Collections
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import kotlinx.coroutines.withContext

private const val MEDIA_AUDIO = "sdbs"

class TextToSpeech1 @Inject constructor() {

    @Inject
    lateinit var mediaService: MediaService

    @Inject
    lateinit var retrofitDownloader: RetrofitDownloader

    /**
     * 记录正在合成的句子; preSynthesize's parallel tasks change it from several threads, so it is
     * synchronized.
     */
    private val processingTexts by lazy {
        Collections.synchronizedList(mutableListOf<String>())
    }

    /**
     * 缓存已经成功的音频
     */
    private val textAudioCache by lazy {
        DiskCache<TextAudio>(application)
    }

    suspend fun synthesize(text: String): String {
        return withContext(Dispatchers.IO) {
            var source: String? = null
            // A cached entry stays usable after its file is deleted, because it also holds the
            // bytes. These are rewritten to a fresh timestamped file, and the entry is stored
            // again with the new path.
            textAudioCache.get(text)?.let {
                // 从缓存里获取
                source = if (File(it.audioSource).exists()) {
                    // 文件有缓存直接使用文件缓存
                    it.audioSource
                } else {
                    // 文件没有缓存就使用缓存的音频数据重新写入文件
                    it.audioBytes.saveTo(File(cacheDirPath, "${System.currentTimeMillis()}.mp3"))
                        .also { source ->
                            it.audioSource = source
                            textAudioCache.put(text, it)
                        }
                }
            }
            // source is still null only on a cache miss, and then a network synthesis runs on this
            // IO context.
            source ?: performSynthesize(text)
        }
    }

    suspend fun preSynthesize(texts: List<String>) {
        withContext(Dispatchers.IO) {
            texts.filter {
                // 跳过已缓存或正在合成的句子
                textAudioCache.get(it) == null
                        && !processingTexts.contains(it)
            }.map {
                // Each sentence runs in its own coroutine. Exceptions are printed and swallowed,
                // so one failing sentence does not cancel its siblings or make awaitAll throw.
                async {
                    try {
                        performSynthesize(it)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }.awaitAll()
        }
    }

    private suspend fun performSynthesize(text: String): String {
        return try {
            processingTexts.add(text)
            val textAudioResult =
                mediaService.getAudioFromTextNew(text, text, MEDIA_AUDIO)
                    .result
            saveAudio(textAudioResult)
        } finally {
            processingTexts.remove(text)
        }
    }

    private suspend fun saveAudio(textAudioResult: TextAudioResult): String {
        val audioFile = retrofitDownloader.downLoad(
            textAudioResult.audioUrl,
            File(cacheDirPath),
            "${System.currentTimeMillis()}.mp3"
        )
        val audioBytes = audioFile.toByteArray()
        val source = audioFile.absolutePath
        // The entry is keyed by the result's identify value, not the input text, and keeps both
        // the bytes and the file path.
        textAudioCache.put(
            textAudioResult.identify,
            TextAudio(
                audioBytes, source
            )
        )
        return audioFile.absolutePath
    }

}
