/*
 * Shows the media items and folders of one folder, or of the root when no folder id is given.
 * Users can open items, enter nested folders, import files in several ways, and use an edit mode
 * to select items to move or delete. The adapter is built over the ViewModel's list. The
 * ViewModel's LiveData is observed in observeLazy, and list changes reach the adapter through the
 * IPagingBehavior notify methods. Child dialogs report back through the implemented callback
 * interfaces, and identify strings tell the confirmations apart. lazyLoad must create the adapter
 * before any edit-mode or notify call touches it.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DefaultItemAnimator
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.lazy.BaseViewModelLazy
import com.prilania.liveeventbus.observeEvent
import com.prilania.permissions.requestXPermissions
import com.prilania.tools.bundleExtra
import com.gyf.immersionbar.ImmersionBar
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.FragmentMediaListBinding
import com.dalrator.listeningplayer.model.FileChooser
import com.dalrator.listeningplayer.model.ImportWay
import com.dalrator.listeningplayer.viewmodel.MediaListViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements the callback interfaces of the dialogs it shows on childFragmentManager. It also
 * implements IPagingBehavior, whose empty-view and notify methods let ViewModel list changes reach
 * mediaAdapter.
 */
@AndroidEntryPoint
class MediaListFragment : Hilt_MediaListFragment<MediaListViewModel, FragmentMediaListBinding>(),
    SelectItemsDialog.OnDialogItemSelectedCallback, InputDialog.InputDialogCallback,
    InfoDialog.InfoDialogCallback, MediaFolderDialog.FolderConfirmCallback, IPagingBehavior {
    companion object {
        /**
         * Stores both values under the keys that the bundleExtra delegates read back. Passing a
         * null folderId makes isRoot true, so the fragment shows the root list.
         */
        fun newInstance(folderId: String?, folderName: String): MediaListFragment {
            val fragment = MediaListFragment()
            val args = Bundle()
            args.putString("folderId", folderId)
            args.putString("folderName", folderName)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Non-null only when the host context implements ToOpenNewFolderAction. Otherwise, opening a
     * folder from a non-root list does nothing.
     */
    private var toOpenNewFolderAction: ToOpenNewFolderAction? = null
    /**
     * Built from this fragment's own viewModelStore and default factory.
     */
    private val viewModel: MediaListViewModel by BaseViewModelLazy(
        MediaListViewModel::class,
        this,
        this,
        this,
        this,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )
    private val folderId: String? by bundleExtra("folderId")
    private val folderName: String? by bundleExtra("folderName")
    /**
     * Toggled by tvEdit and forced back to false after a move or delete finishes.
     * onEditModeChanged mirrors it into the adapter and the bottom bar.
     */
    private var editMode = false
    /**
     * Assigned only in initAdapter during lazyLoad. onEditModeChanged and the notify methods would
     * throw UninitializedPropertyAccessException if they ran earlier.
     */
    private lateinit var mediaAdapter: MediaListAdapter

    /**
     * Registered as a property initializer, because registerForActivityResult must be called
     * before the fragment is created. Only a RESULT_OK result with non-null data goes on: the
     * whole result Intent is forwarded as "fileData" with the current folderId. Cancelled picks
     * are ignored.
     */
    private val selectAudioAndVideoLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
            if (it.resultCode == Activity.RESULT_OK) {
                it.data?.let { data ->
                    startActivity(
                        Intent(requireActivity(), MediaConfirmActivity::class.java).putExtra(
                            "fileData",
                            data
                        ).putExtra("folderId", folderId)
                    )
                }
            }
        }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        toOpenNewFolderAction = context as? ToOpenNewFolderAction
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setImmersionBar()
    }

    /**
     * Both a null and an empty folderId count as the root.
     */
    private fun isRoot(): Boolean = folderId.isNullOrEmpty()

    /**
     * Runs from onViewCreated because findViewById needs the inflated view. When clTitle is
     * present it is passed as the title bar, so the title is laid out below the status bar.
     */
    private fun setImmersionBar() {
        val immersionBar = ImmersionBar.with(this, false)
        view?.let {
            val titleView = it.findViewById<View>(R.id.clTitle)
            titleView?.let { v -> immersionBar.titleBar(v) }
        }
        immersionBar.init()
    }

    /**
     * Every observer is bound to viewLifecycleOwner, so it detaches when the view is destroyed.
     * Finishing a move or a delete leaves edit mode, which also resets the selection through
     * onEditModeChanged.
     */
    override fun observeLazy() {
        viewModel.run {
            toLogin.observe(viewLifecycleOwner) {
                startActivity(Intent(requireActivity(), LoginActivity::class.java))
                activity?.overridePendingTransition(R.anim.page_slide_from_bottom, 0)
            }
            toImport.observe(viewLifecycleOwner) {
                performImport(it)
            }
            toOpenVip.observe(viewLifecycleOwner) {
                showOpenVipDialog()
            }
            onSelectedMoveFinished.observe(viewLifecycleOwner) {
                editMode = false
                onEditModeChanged()
            }
            onSelectedDeleteFinished.observe(viewLifecycleOwner) {
                editMode = false
                onEditModeChanged()
            }
        }
    }

    /**
     * Each activity-based way passes folderId so the import targets this folder. LOCAL goes
     * through the permission check instead, and any other ImportWay value is ignored.
     */
    private fun performImport(importWay: ImportWay) {
        when (importWay) {
            ImportWay.EXCESSIVE -> {
                startActivity(
                    Intent(requireActivity(), ImportFromWifiActivity::class.java)
                        .putExtra("folderId", folderId)
                )
            }
            ImportWay.PC -> {
                startActivity(
                    Intent(
                        requireActivity(), ImportFromPcActivity::class.java
                    ).putExtra("folderId", folderId)
                )
            }
            ImportWay.TEXT -> {
                startActivity(
                    Intent(
                        requireActivity(), ImportFromTextActivity::class.java
                    ).putExtra("folderId", folderId)
                )
            }
            ImportWay.LOCAL -> {
                toSelectVideoAndAudio()
            }
            else -> {}
        }
    }

    private fun toSelectVideoAndAudio() {
        // On API 33 and above, the granular media permissions are requested. Older versions use
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT > 32) {
            listOf(
                Manifest.permission.READ_MEDIA_AUDIO,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_IMAGES
            )
        } else {
            listOf(
                Manifest.permission.READ_EXTERNAL_STORAGE
            )
        }
        // The picker launches only when every permission is granted. A denial leaves nothing to do
        // here.
        requestXPermissions(permissions, allGrantedCallback = {
            selectAudioAndVideoLauncher.launch(FileChooser.createSelectAudioAndVideoIntent())
        })
    }

    private fun showOpenVipDialog() {
        // This dialog uses identify "1000", and onInfoConfirm takes no action for it.
        InfoDialog.newInstance("橙云会员未开通", "请购买开通权限后继续操作", null, "确定", "1000")
            .show(childFragmentManager)
    }

    override fun lazyLoad(savedInstanceState: Bundle?) {
        // The back button appears only inside a folder.
        binding.ibAppTitleLeft.isVisible = !isRoot()
        binding.tvFolder.text = folderName
        // The adapter must exist before onEditModeChanged, which calls mediaAdapter.setEditMode.
        initAdapter()
        (binding.rvMedia.itemAnimator as? DefaultItemAnimator)?.supportsChangeAnimations = false
        onEditModeChanged()
        // Move and delete stay disabled until the adapter reports a selection.
        setEditViews(false)
        viewModel.refresh()
    }

    private fun initAdapter() {
        // The adapter receives viewModel.list itself, and the notify overrides below tell it when
        // that list changes.
        mediaAdapter = MediaListAdapter(viewModel.list, editMode)
        mediaAdapter.onMediaItemClickCallback = {
            startActivity(
                Intent(requireActivity(), PlayActivity::class.java).putExtra(
                    "mediaId", it.id
                )
            )
        }
        // At the root, a folder opens in a new MediaListActivity. Deeper down, the host handles it
        // through toOpenNewFolderAction, with the numeric id converted to a string.
        mediaAdapter.onOpenFolderAction = {
            if (isRoot()) {
                startActivity(
                    Intent(
                        requireActivity(), MediaListActivity::class.java
                    ).putExtra("folderId", it.id.toString()).putExtra(
                        "folderName", it.name
                    )
                )
            } else {
                toOpenNewFolderAction?.toOpenNewFolder(it.id.toString(), it.name)
            }
        }
        // The callback gets the selected count: 0 disables move and delete, and 1 or more enables
        // them.
        mediaAdapter.onSelectedChangedCallback = {
            setEditViews(it > 0)
        }
        mediaAdapter.onMediaItemRenameAction = { i, mediaModel ->
        }
        // Deletes one item by its adapter position and model.
        mediaAdapter.onMediaItemDeleteAction = { i, mediaModel ->
            viewModel.deleteMediaItem(i, mediaModel)
        }
        binding.rvMedia.adapter = mediaAdapter
    }

    /**
     * Switches the enabled state and the text colour together, so disabled buttons also look
     * disabled.
     */
    private fun setEditViews(enabled: Boolean) {
        if (enabled) {
            binding.tvMove.isEnabled = true
            binding.tvMove.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.textWhiteColor
                )
            )
            binding.tvDelete.isEnabled = true
            binding.tvDelete.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.textWhiteColor
                )
            )
        } else {
            binding.tvMove.isEnabled = false
            binding.tvMove.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.disableColor
                )
            )
            binding.tvDelete.isEnabled = false
            binding.tvDelete.setTextColor(
                ContextCompat.getColor(
                    requireActivity(), R.color.disableColor
                )
            )
        }
    }

    override fun showEmptyView(showEmpty: Boolean) {
        binding.clEmpty.isVisible = showEmpty
    }

    override fun finishRefresh() {

    }

    override fun finishLoadMore() {

    }

    override fun notifyDataSetChanged() {
        mediaAdapter.notifyDataSetChanged()
    }

    override fun setEnableLoadMore(enabled: Boolean) {

    }

    override fun notifyItemRemoved(position: Int, itemCount: Int) {
        super.notifyItemRemoved(position, itemCount)
        // Only the start position reaches the adapter, and itemCount is not passed on.
        mediaAdapter.notifyItemRemoved(position)
    }

    override fun notifyItemInserted(position: Int, itemCount: Int) {
        super.notifyItemInserted(position, itemCount)
        mediaAdapter.notifyItemInserted(position)
    }

    override fun setListenersLazy() {
        binding.ibAppTitleLeft.setOnClickListener {
            activity?.onBackPressed()
        }
        binding.tvEdit.setOnClickListener {
            editMode = !editMode
            onEditModeChanged()
        }

        binding.ibFolder.setOnClickListener {
            createNewFolder()
        }

        binding.tvMove.setOnClickListener {
            showMoveMediaDialog()
        }

        binding.tvDelete.setOnClickListener {
            // Identify "2000" links this confirmation to the delete branch in onInfoConfirm.
            InfoDialog.newInstance(
                "友情提示",
                "确定要删除选中的文件吗( 删除文件夹会删除该文件夹下的所有文件 )? ",
                "取消",
                "删除",
                identify = "2000"
            ).show(childFragmentManager)
        }

        binding.ibImport.setOnClickListener {
            // The list order follows ImportWay.values(). onDialogItemSelected indexes that same
            // array, so the two must stay in the same order.
            SelectItemsDialog.newInstance("请选择导入方式", ImportWay.values().map {
                it.displayedName
            }).show(childFragmentManager)
        }

        observeEvent<String>(this, "REFRESH_MEDIA_LIST") {
            // The event payload names the folder to refresh. For example, "" refreshes only the
            // root list (null or empty folderId), and "12" refreshes only the list whose folderId
            // is "12".
            if (("".equals(it, ignoreCase = true) && folderId.isNullOrEmpty()) || "$it" == folderId) {
                viewModel.refresh()
            }
        }

        // Login and logout refresh every open list, whatever its folder.
        observeEvent<Boolean>(this, "ON_LOGOUT") {
            viewModel.refresh()
        }
        observeEvent<Boolean>(this, "ON_LOGIN") {
            viewModel.refresh()
        }
    }

    private fun showMoveMediaDialog() {
        // The target picker starts at the root, with a null id, and is titled with the app name.
        MediaFolderDialog.newInstance(null, getString(R.string.app_name))
            .show(childFragmentManager)
    }

    /**
     * The chosen folder id goes to the ViewModel. Completion comes back through
     * onSelectedMoveFinished, which leaves edit mode.
     */
    override fun onFolderConfirmed(folderId: String?) {
        viewModel.moveSelectedMediaItems(folderId)
    }

    override fun onInfoConfirm(identify: String?) {
        // Other identify values, such as "1000" from the membership dialog, are ignored.
        if ("2000" == identify) {
            viewModel.deleteSelectedMediaItems()
        }
    }

    /**
     * Leaving edit mode clears the ViewModel's selection and disables move and delete before the
     * adapter flag is updated.
     */
    private fun onEditModeChanged() {
        binding.tvEdit.text = if (editMode) "取消" else "编辑"
        binding.llEdit.isVisible = editMode
        if (!editMode) {
            viewModel.resetSelectedStatus()
            setEditViews(false)
        }
        mediaAdapter.editMode = editMode
    }

    private fun createNewFolder() {
        InputDialog.newInstance("请输入文件夹名称").show(childFragmentManager)
    }

    override fun onDialogItemSelected(dialogFragment: DialogFragment, item: String, position: Int) {
        // The position maps straight to ImportWay.values(), matching the list shown at the import
        // button, and the ViewModel decides how the import proceeds.
        ImportWay.values()[position].run { viewModel.verifyImport(this) }
    }

    override fun onInputConfirm(newText: String, identify: String?) {
        // identify is ignored, because createNewFolder is the only place that shows an
        // InputDialog.
        viewModel.createFolder(newText)
    }

    /**
     * Implemented by a host that opens subfolders in place, so that a non-root list does not start
     * a new activity.
     */
    interface ToOpenNewFolderAction {
        fun toOpenNewFolder(folderId: String, folderName: String)
    }
}
