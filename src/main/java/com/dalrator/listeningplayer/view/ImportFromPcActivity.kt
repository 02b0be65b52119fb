/*
 * Shows the address and code for uploading files from a computer, then closes once the view model
 * reports an import. The view model's importFromPcInfo fills the two text views. Tapping either
 * one asks the view model to copy that value, and tapping the import view starts the import. When
 * importSuccess emits, the screen shows a toast, posts REFRESH_MEDIA_LIST with the folder id and
 * finishes.
 */
package com.dalrator.listeningplayer.view

import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import coil.load
import coil.transform.RoundedCornersTransformation
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.postEvent
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityImportFromPcBinding
import com.dalrator.listeningplayer.viewmodel.ImportFromPcViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImportFromPcActivity : Hilt_ImportFromPcActivity() {

    private val viewModel: ImportFromPcViewModel by baseViewModels()
    private val folderId: String? by intentExtra("folderId")

    override fun observe() {
        with(viewModel) {
            importFromPcInfo.observe(this@ImportFromPcActivity) {
                binding.tvUrl.text = "网页地址:  ${it.upload_url}"
                binding.tvCode.text = "上传码:  ${it.upload_code}"
            }
            importSuccess.observe(this@ImportFromPcActivity) {
                this@ImportFromPcActivity.showToast("导入成功")
                // The folder id comes from the launching intent's "folderId" extra; when that
                // extra is absent, an empty string is posted instead.
                postEvent("REFRESH_MEDIA_LIST", folderId.orEmpty())
                finish()
            }
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Converts 10dp to pixels with the system display metrics: 10px at density 1.0, 30px at
        // density 3.0; the same radius rounds all four corners of the image.
        val radius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            10f,
            Resources.getSystem().displayMetrics
        )
        binding.ivImport.run {
            load(R.drawable.ic_import_from_pc) {
                transformations(RoundedCornersTransformation(radius, radius, radius, radius))
            }
        }
    }

    override fun setListeners() {
        super.setListeners()
        with(binding) {
            tvUrl.setOnClickListener { viewModel.copyUrl() }
            tvCode.setOnClickListener { viewModel.copyCode() }
            tvImport.setOnClickListener { viewModel.import() }
        }
    }
}
