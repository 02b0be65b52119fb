/*
 * Loads media items from an Intent and folder id taken from SavedStateHandle, then imports the
 * legal ones; import does nothing until getMedias has delivered a list.
 */
package com.dalrator.listeningplayer.viewmodel

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.repository.MediaConfirmRepository
import com.dalrator.listeningplayer.room.table.MediaItem
import javax.inject.Inject

class MediaConfirmViewModel @Inject constructor(
    private val repository: MediaConfirmRepository,
    extra: SavedStateHandle
) :
    BaseViewModel() {

    /**
     * Either key may be absent, giving null, which is passed to the repository unchanged.
     */
    private val fileData: Intent? = extra.get("fileData")
    private val folderId: String? = extra.get("folderId")
    val mediaList = MutableLiveData<List<MediaItem>>()

    val importSuccess = MutableLiveData<Boolean>()

    fun getMedias() {
        launch {
            val mediaItems = repository.getMediaItems(fileData, folderId)
            mediaList.postValue(mediaItems)
        }
    }

    fun import() {
        // only legal items are imported
        mediaList.value?.filter { it.isLegal }?.let { list ->
            if (list.isNotEmpty()) {
                // Reached only when at least one item is legal; with none, or before mediaList has
                // a value, import silently does nothing.
                launch(loadingMsg = "导入中") {
                    repository.import(list)
                    importSuccess.postValue(true)
                }
            }
        }
    }

}
