/*
 * Lets the user change their avatar and nickname. The view model loads the user, and its user
 * LiveData drives the avatar image and the name text. Tapping the avatar opens a two-item dialog
 * whose selection routes to the camera or the album flow, each behind a permission request. The
 * resulting file or content Uri goes to the view model. Tapping the name opens an input dialog
 * whose confirmed text goes to updateNickName. The photo target file is kept in a field and in
 * saved state, so the camera result can still find it after the activity is recreated.
 */
package com.dalrator.listeningplayer.view

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.DialogFragment
import coil.load
import coil.transform.CircleCropTransformation
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.observeEvent
import com.prilania.permissions.requestXPermissions
import com.prilania.tools.cacheDirPath
import com.prilania.tools.toUri
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityEditUserInfoBinding
import com.dalrator.listeningplayer.viewmodel.EditUserInfoViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class EditUserInfoActivity : Hilt_EditUserInfoActivity(),
    SelectItemsDialog.OnDialogItemSelectedCallback, InputDialog.InputDialogCallback {

    private val viewModel: EditUserInfoViewModel by baseViewModels()
    /**
     * Target of the pending camera capture; it is set just before the camera is launched and read
     * back in the capture callback.
     */
    private var outputImageFile: File? = null

    //拍照
    private val takePictureLauncher = registerForActivityResult(
        ActivityResultContracts.TakePicture()
    ) {
        // TakePicture reports true only when the camera wrote an image to the given Uri; a cancel
        // or failure leaves the avatar untouched.
        if (it) {
            viewModel.updateAvatar(outputImageFile)
        }
    }
    //从相册选图
    private val selectPictureFromAlbumLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            // The picked image comes back as a content Uri in the result Intent; without one,
            // nothing is uploaded.
            result.data?.data?.let { viewModel.updateAvatar(it) }
        }
    }

    override fun observe() {
        viewModel.user.observe(this) {
            // Circle-cropped avatar; the same placeholder is shown while loading and when the load
            // fails.
            binding.ivAvatar.load(it.avatar) {
                transformations(CircleCropTransformation())
                placeholder(R.drawable.ic_avatar_placeholder)
                error(R.drawable.ic_avatar_placeholder)
            }
            binding.tvName.text = it.nickName
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Restores the pending camera file, so a capture result delivered after recreation still
        // has a file to upload; it is null on a fresh start.
        outputImageFile = savedInstanceState?.getSerializable("outputImageFile") as File?
        viewModel.requestUserInfo()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved on every state save so that the restore in afterCreate can read it back.
        outState.putSerializable("outputImageFile", outputImageFile)
    }

    override fun setListeners() {
        super.setListeners()
        //修改头像
        binding.ivAvatar.setOnClickListener {
            val dialog = SelectItemsDialog.newInstance(
                title = "获取图片",
                items = listOf("拍照", "从手机相册中选取"),
                false
            )
            dialog.show(supportFragmentManager)
        }
        //编辑昵称
        binding.tvName.setOnClickListener {
            val dialog = InputDialog.newInstance(
                "请输入您的昵称",
                binding.tvName.text.toString()
            )
            dialog.show(supportFragmentManager)
        }

        // An event posted under this key elsewhere makes the screen fetch the user again, which
        // refreshes the avatar and name through observe.
        observeEvent<Boolean>("REFERSH_USER_INFO") {
            viewModel.requestUserInfo()
        }
    }

    /**
     * identify is ignored because this screen opens only one kind of input dialog.
     */
    override fun onInputConfirm(text: String, identify: String?) {
        viewModel.updateNickName(text)
    }

    override fun onDialogItemSelected(
        dialogFragment: DialogFragment,
        item: String,
        position: Int
    ) {
        // Positions follow the order of items in the avatar dialog: 0 is the camera entry, 1
        // the album entry.
        when (position) {
            0 -> {
                takePhoto()
            }

            1 -> {
                selectFromAlbum()
            }
        }
    }


    /*===============================================================图片选取相关=============================================================*/

    private fun takePhoto() {
        // The callback is the all-granted one: the camera is launched only with CAMERA granted.
        requestXPermissions(Manifest.permission.CAMERA) { granted ->
            val file = File(cacheDirPath, "${System.currentTimeMillis()}.jpg")
            // The timestamped name gives each capture a new cache file; it is stored before launch
            // so the callback can read it.
            outputImageFile = file
            takePictureLauncher.launch(file.toUri())
        }
    }

    //从相册中选取
    private fun selectFromAlbum() {
        // API 33 and later request the granular media permissions; older versions request
        // READ_EXTERNAL_STORAGE.
        val permissions = if (Build.VERSION.SDK_INT >= 33) {
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO
            )
        } else {
            listOf(Manifest.permission.READ_EXTERNAL_STORAGE)
        }
        requestXPermissions(permissions) { grantedList ->
            val intent = Intent().apply {
                action = Intent.ACTION_PICK
                // Picks from the shared external image collection, limited to image MIME types.
                setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
            }
            selectPictureFromAlbumLauncher.launch(intent)
        }
    }

    override fun titleView(): ITitleView<*> = WhiteTitle(this)
}
