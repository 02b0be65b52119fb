/*
 * Backs a paged list of media items for one folder, whose id is read from saved state, and keeps
 * the inherited list and adapter notifications in step with repository changes. Every load
 * replaces the list with the folder's full contents, keeping each item's selection flag. Delete,
 * move and folder-creation calls run in launched coroutines: the repository work happens first,
 * and the list edits and notifications then run on the main thread. Results reach the UI through
 * LiveData signals, and a finished move is also posted on the event bus.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.prilania.appbase.base.BasePagePagingViewModel
import com.prilania.appbase.base.PageLoadingParams
import com.prilania.appbase.service.PagedList
import com.prilania.liveeventbus.LiveEventBus
import com.dalrator.listeningplayer.model.ImportWay
import com.dalrator.listeningplayer.repository.MediaListRepository
import com.dalrator.listeningplayer.room.table.MediaItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import javax.inject.Inject

class MediaListViewModel @Inject constructor(
    private val mediaListRepository: MediaListRepository,
    extra: SavedStateHandle
) : BasePagePagingViewModel<MediaItem>() {

    /**
     * May be null. It is passed unchanged to every repository load and folder creation, and it is
     * the source folder compared against move targets.
     */
    private val folderId: String? = extra.get("folderId")

    val toLogin = MutableLiveData<Boolean>()
    val toImport = MutableLiveData<ImportWay>()
    val toOpenVip = MutableLiveData<Boolean>()
    val onSelectedDeleteFinished = MutableLiveData<Boolean>()
    val onSelectedMoveFinished = MutableLiveData<Boolean>()

    override fun getLoadingParamsFactory(): () -> PageLoadingParams<MediaItem> = {
        PageLoadingParams(initialPage, pageSize, true)
    }

    /**
     * The page data in loadingParams is not used, so each load returns the folder's whole list as
     * a single page. Items keep their selected flag when an equal item (by ==) is already in the
     * list; otherwise they become unselected.
     */
    override suspend fun load(loadingParams: PageLoadingParams<MediaItem>): PagedList<MediaItem> {
        val loaded = mediaListRepository.loadMediaList(folderId)

        // carry over the selection state of items already in the list
        loaded.forEach { new ->
            new.selected = list.firstOrNull { it == new }?.selected ?: false
        }

        return PagedList(null, null, null, loaded)
    }

    /**
     * position must be the index of mediaItem in the current list, because the removal is by index
     * and not by the item itself.
     */
    fun deleteMediaItem(position: Int, mediaItem: MediaItem) {
        launch(loadingMsg = "删除中") {
            mediaListRepository.deleteMediaItems(listOf(mediaItem))
            withContext(Dispatchers.Main) {
                this@MediaListViewModel._list.removeAt(position)
                notifyItemRemoved(position)
                showEmptyView(list.isEmpty())
            }
        }
    }

    fun deleteSelectedMediaItems() {
        launch(loadingMsg = "删除中") {
            val selectedList = list.filter { it.selected }
            mediaListRepository.deleteMediaItems(selectedList)
            withContext(Dispatchers.Main) {
                this@MediaListViewModel._list.removeAll(selectedList)
                notifyDataSetChanged()
                onSelectedDeleteFinished.value = true
                showEmptyView(list.isEmpty())
            }
        }
    }

    /**
     * The login check runs on the calling thread and sets toLogin with setValue, so this must be
     * called on the main thread. The VIP branch runs inside a coroutine and uses postValue.
     */
    fun verifyImport(importWay: ImportWay) {
        if (mediaListRepository.checkLogged()) {
            launch {
                if (mediaListRepository.queryVipStatus().orangevip) {
                    toImport.postValue(importWay)
                } else {
                    toOpenVip.postValue(true)
                }
            }
        } else {
            toLogin.value = true
        }
    }

    fun resetSelectedStatus() {
        list.forEach {
            it.selected = false
        }
    }

    fun createFolder(newText: String) {
        launch(loadingMsg = "创建文件夹") {
            val item = mediaListRepository.createAndInsertFolder(newText, folderId)
            withContext(Dispatchers.Main) {
                this@MediaListViewModel._list.add(item)
                // The folder is appended, so its index is the new size minus one.
                notifyItemInserted(this@MediaListViewModel._list.size - 1)
                showEmptyView(false)
            }
        }
    }

    fun moveSelectedMediaItems(folderId: String?) {
        // A move into the current folder, including null to null, only signals completion and
        // skips the repository.
        if (this.folderId == null && folderId == null || this.folderId == folderId) {
            onSelectedMoveFinished.value = true
            return
        }
        launch(loadingMsg = "移动中") {
            val selectedList = list.filter { it.selected }

            val changedList = mediaListRepository.moveMediaItems(selectedList, folderId)
            withContext(Dispatchers.Main) {
                // Only the items the repository reports as changed leave this list; any selected
                // item not returned stays in place.
                this@MediaListViewModel._list.removeAll(changedList)
                notifyDataSetChanged()
                onSelectedMoveFinished.value = true
                showEmptyView(list.isEmpty())
                LiveEventBus.getInstance().post("REFRESH_MEDIA_LIST", folderId ?: "")
            }
        }
    }

}
