/*
 * Lets the user review media items and import them. afterCreate calls getMedias, and the result
 * arrives through mediaList as a list adapter. The import button calls import(). When
 * importSuccess fires, the screen shows a toast, posts REFRESH_MEDIA_LIST with the folder id, and
 * finishes.
 */
package com.dalrator.listeningplayer.view

import android.os.Bundle
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.postEvent
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.databinding.ActivityMediaConfirmBinding
import com.dalrator.listeningplayer.viewmodel.MediaConfirmViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MediaConfirmActivity : Hilt_MediaConfirmActivity() {

    private val viewModel: MediaConfirmViewModel by baseViewModels()

    /**
     * Null when the intent has no "folderId" extra. In that case an empty string is posted with
     * the refresh event.
     */
    private val folderId: String? by intentExtra("folderId")

    override fun observe() {
        viewModel.mediaList.observe(this) {
            // Each emission replaces the adapter with a new one built from that list.
            binding.rcItems.adapter = MediaConfirmAdapter(it)
        }

        viewModel.importSuccess.observe(this) {
            showToast("导入成功")
            postEvent("REFRESH_MEDIA_LIST", folderId ?: "")
            finish()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        viewModel.getMedias()
    }

    override fun setListeners() {
        super.setListeners()
        binding.tvImport.setOnClickListener {
            viewModel.import()
        }
    }

    override fun titleView(): ITitleView<*> {
        return WhiteTitle(this)
    }
}
