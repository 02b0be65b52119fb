/*
 * Backs the import-from-PC screen: on creation it fetches the upload URL and code into
 * importFromPcInfo, the copy methods put either value on the system clipboard, and import asks the
 * repository to download into folderId and then posts importSuccess.
 */
package com.dalrator.listeningplayer.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import com.prilania.architecture.core.BaseViewModel
import com.prilania.tools.getApplication
import com.prilania.tools.getPackageName
import com.dalrator.listeningplayer.entity.ImportFromPcInfo
import com.dalrator.listeningplayer.repository.ImportFromPcRepository
import javax.inject.Inject

class ImportFromPcViewModel @Inject constructor(
    private val repository: ImportFromPcRepository,
    extras: SavedStateHandle
) : BaseViewModel() {
    val importFromPcInfo = MutableLiveData<ImportFromPcInfo>()
    val importSuccess = MutableLiveData<Boolean>()
    /**
     * Null when the screen was opened without a "folderId" extra; import passes it through as-is.
     */
    private val folderId: String? = extras.get<String>("folderId")
    /**
     * The fetch starts at construction, so a copy call made before it finishes reads a null info
     * and copies null text.
     */
    init {
        requestImportFromPcInfo()
    }

    private fun requestImportFromPcInfo() {
        launch {
            importFromPcInfo.postValue(repository.getImportFromPcInfo())
        }

    }

    fun copyUrl() {
        val cmb = getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The clip label is the package name, and the text comes from whatever info was last
        // posted.
        cmb.setPrimaryClip(ClipData.newPlainText(getPackageName(), importFromPcInfo.value?.upload_url))
        showToast("网页地址已复制")
    }

    fun copyCode() {
        val cmb = getApplication().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        cmb.setPrimaryClip(ClipData.newPlainText(getPackageName(), importFromPcInfo.value?.upload_code))
        showToast("上传码已复制")
    }

    fun import() {
        launch(loadingMsg = "下载导入中") {
            // importSuccess is posted only after this call returns without throwing.
            repository.import(folderId)
            importSuccess.postValue(true)
        }
    }
}
