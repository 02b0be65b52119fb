/*
 * Lets the user browse nested folders of media items in a bottom sheet and pick one. folderStack
 * and folderNames work as parallel stacks: forward pushes an id and a name, goBack pops both, and
 * each then redraws the title bar and reloads the list for the top id. The adapter wraps the same
 * list instance, so loads and inserts change it in place and then notify. Confirming reports the
 * top folder id to the parent fragment. New folders are named through a child InputDialog, whose
 * result comes back in onInputConfirm.
 */
package com.dalrator.listeningplayer.view

import android.content.Context
import android.os.Bundle
import android.view.Gravity

import com.prilania.liveeventbus.postEvent
import com.prilania.tools.screenHeight
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.repository.MediaListRepository
import com.dalrator.listeningplayer.room.table.MediaItem

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class MediaFolderDialog : Hilt_MediaFolderDialog(), InputDialog.InputDialogCallback {

    private val list: MutableList<MediaItem> = mutableListOf()
    /**
     * Ids of the opened folders, starting folder first, always the same length as folderNames; an
     * entry is null when newInstance was given a null folderId.
     */
    private val folderStack = mutableListOf<String?>()
    private val folderNames = mutableListOf<String?>()

    interface FolderConfirmCallback {
        fun onFolderConfirmed(folderId: String?)
    }

    private var folderConfirmCallback: FolderConfirmCallback? = null

    lateinit var adapter: MediaListAdapter
    private var loadJob: Job? = null

    @Inject
    lateinit var repository: MediaListRepository

    companion object {
        fun newInstance(folderId: String?, folderName: String) = MediaFolderDialog().apply {
            arguments = Bundle().apply {
                putString("folderId", folderId)
                putString("folderName", folderName)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        folderConfirmCallback = parentFragment as? FolderConfirmCallback
    }

    override fun setData(savedInstanceState: Bundle?) {
        initAdapter()
        forward(arguments?.getString("folderId"), arguments?.getString("folderName"))
    }

    /**
     * Starting from newInstance(null, "Root") the stack is [null]; opening an item with id 7 makes
     * it [null, "7"], so canGoBack turns true and the left button shows the back arrow.
     */
    private fun forward(folderId: String?, folderName: String?) {
        folderStack.add(folderId)
        folderNames.add(folderName)
        setViews()
        refreshData(folderId)
    }

    private fun refreshData(folderId: String?) {
        // Each navigation cancels the load before it, so only the open folder's load replaces
        // the whole list.
        loadJob?.cancel()
        loadJob = lifecycleScope.launch {
            val items = repository.loadMediaList(folderId)
            list.clear()
            list.addAll(items)
            adapter.notifyDataSetChanged()
        }
    }

    private fun setViews() {
        if (canGoBack()) {
            binding.ibAppTitleLeft.setImageResource(com.prilania.appbase.R.drawable.ic_arrow_back_black)
        } else {
            binding.ibAppTitleLeft.setImageResource(R.drawable.ic_close)
        }
        binding.tvFolder.text = folderNames.lastOrNull()
    }

    private fun initAdapter() {
        adapter = MediaListAdapter(list)
        binding.rvMedia.adapter = adapter
        // Item ids are turned into strings so they fit the String? entries of folderStack.
        adapter.onOpenFolderAction = { item ->
            forward("${item.id}", item.name)
        }
    }

    override fun setListeners() {
        binding.ibAppTitleLeft.setOnClickListener {
            if (canGoBack()) goBack() else dismiss()
        }
        binding.ibConfirm.setOnClickListener {
            // Reports null when the dialog was opened with a null folderId and the user is still
            // at that first level.
            folderConfirmCallback?.onFolderConfirmed(folderStack.lastOrNull())
            dismiss()
        }
        binding.ibFolder.setOnClickListener {
            InputDialog.newInstance("请输入文件夹名称").show(childFragmentManager)
        }
    }

    /**
     * The new folder is created under the folder on top of the stack and appended to the end of
     * the shown list without a reload.
     */
    override fun onInputConfirm(newText: String, identify: String?) {
        lifecycleScope.launch {
            val item = repository.createAndInsertFolder(newText, folderStack.lastOrNull())
            withContext(Dispatchers.Main) {
                list.add(item)
                adapter.notifyItemInserted(list.size - 1)
                // Posts the parent folder id, or an empty string when that id is null, so screens
                // listening on REFRESH_MEDIA_LIST can reload.
                postEvent("REFRESH_MEDIA_LIST", folderStack.lastOrNull() ?: "")
            }
        }
    }

    /**
     * The bottom entry is the starting folder, so going back works only above it; at that level
     * the left button closes the dialog instead.
     */
    private fun canGoBack() = folderStack.size > 1

    private fun goBack() {
        folderStack.removeLast()
        folderNames.removeLast()
        setViews()
        refreshData(folderStack.lastOrNull())
    }

    override fun widthRatio() = 1f
    /**
     * Height is 90 percent of the screen; for a 2000-pixel screen this gives 1800.
     */
    override fun height() = (screenHeight * 0.9).toInt()
    override fun gravity() = Gravity.BOTTOM
    override fun windowAnimations() = R.style.bottomSheet_animation

}
