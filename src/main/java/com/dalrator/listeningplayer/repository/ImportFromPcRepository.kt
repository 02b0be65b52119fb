/*
 * Downloads the media files listed by the remote service, together with their subtitles, into the
 * media directory and passes them to MediaRepository for import. getImportFromPcInfo must run
 * before import, because import reads the info it stores.
 */
package com.dalrator.listeningplayer.repository

import com.prilania.architecture.core.BaseRepository
import com.prilania.retrofit.download.RetrofitDownloader
import com.dalrator.listeningplayer.api.MediaService
import com.dalrator.listeningplayer.entity.ImportFromPcInfo
import javax.inject.Inject
import kotlinx.coroutines.async
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportFromPcRepository @Inject constructor(
	private val playService: MediaService,
	private val mediaRepository: MediaRepository
) : BaseRepository() {

	/**
	 * Set only by getImportFromPcInfo; reading it before that call throws
	 * UninitializedPropertyAccessException.
	 */
	private lateinit var info: ImportFromPcInfo

	@Inject
	lateinit var retrofitDownloader: RetrofitDownloader

	suspend fun getImportFromPcInfo(): ImportFromPcInfo {
		info = playService.getImportFromPcInfo().result
		return info;
	}

	suspend fun import(folderId: String?) {
		withContext(Dispatchers.IO) {
			val items = playService.getRemoteMediaItems(info.download_data).result;
			// Download each media file and its subtitle concurrently
			val deferred = items.map {
				async {
					val file = retrofitDownloader.downLoad(
						it.file,
						MediaRepository.MEDIA_DIR,
						MediaRepository.parseName(it.file)
					)
					val srt = retrofitDownloader.downLoad(
						it.srt,
						MediaRepository.MEDIA_DIR,
						MediaRepository.parseName(it.srt)
					)
					file to srt
				}
			}
			// Awaiting in list order keeps each file at the same index as its own subtitle in both
			// lists passed below.
			val results = deferred.map {
				it.await()
			}
			mediaRepository.importByMediaFile(
				results.map { it.first },
				results.map { it.second },
				folderId
			);
		}
	}
}
