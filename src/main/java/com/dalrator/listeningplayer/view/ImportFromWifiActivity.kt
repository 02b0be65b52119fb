/*
 * Shows the address for importing files over Wi-Fi and reacts to the view model's progress. The
 * view model pushes the address into tvUrl and signals receiving and import success. On success
 * the screen posts a list-refresh event carrying folderId, then closes itself. Tapping the address
 * or the copy button copies the trimmed address to the clipboard.
 */
package com.dalrator.listeningplayer.view

import android.content.ClipData
import android.content.ClipboardManager
import android.content.res.Resources
import android.os.Bundle
import android.util.TypedValue
import coil.load
import coil.transform.RoundedCornersTransformation
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.liveeventbus.postEvent
import com.prilania.tools.intentExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityImportFromWifiBinding
import com.dalrator.listeningplayer.viewmodel.ImportFromWifiViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ImportFromWifiActivity : Hilt_ImportFromWifiActivity() {

    /**
     * Read from the view each time and trimmed, so copying uses whatever address is currently
     * displayed.
     */
    private val url get() = binding.tvUrl.text.toString().trim()

    // ===== VMs
    private val viewModel: ImportFromWifiViewModel by baseViewModels()

    private val folderId: String? by intentExtra("folderId")

    override fun observe() {
        viewModel.url.observe(this) { binding.tvUrl.setText(it) }
        viewModel.receiveResult.observe(this) { showToast("文件已接收,准备导入") }
        viewModel.importSuccess.observe(this) {
            showToast("导入成功")
            // Sends the folder id, or an empty string when the launching intent had no "folderId"
            // extra.
            postEvent("REFRESH_MEDIA_LIST", folderId.orEmpty())
            finish()
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        // Converts 10dp to pixels with the system display metrics, giving the same radius for all
        // four corners.
        val cornerRadius = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 10f, Resources.getSystem().displayMetrics
        )
        binding.ivImport.load(R.drawable.ic_import_from_wifi) {
            transformations(RoundedCornersTransformation(cornerRadius, cornerRadius, cornerRadius, cornerRadius))
        }
    }

    override fun setListeners() {
        binding.tvUrl.setOnClickListener {
            // Before the view model has supplied an address the text is blank, so nothing is
            // copied and no toast appears.
            if (url.isNotEmpty()) {
                (getSystemService(CLIPBOARD_SERVICE) as ClipboardManager)
                    .setPrimaryClip(ClipData.newPlainText(packageName, url))
                showToast("网页地址已复制")
            }
        }
        binding.tvCopy.setOnClickListener {
            // Reuses the address click handler, so both views share the empty check and the toast.
            binding.tvUrl.performClick()
        }
    }
}
