/*
 * Backs a screen for importing pasted text. It loads and saves a locally stored long text through
 * the repository, and imports a named text into the folder given by the "folderId" saved-state
 * entry. Results reach the UI as LiveData values posted from coroutines started with launch.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.repository.ImportFromTextRepository

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ImportFromTextViewModel @Inject constructor(
    private val repository: ImportFromTextRepository,
    extras: SavedStateHandle
) : BaseViewModel() {

    /**
     * Null when the screen was opened without a folderId; the value is passed to the repository
     * unchanged.
     */
    private var folderId: String? = extras.get("folderId")

    val importSuccess = MutableLiveData<Boolean>()

    val longLocalText = MutableLiveData<String>()

    fun getLocalLongText() {
        launch {
            longLocalText.postValue(repository.localLongText())
        }
    }

    fun updateLocalLongText(text: String) {
        launch {
            repository.updateLocalLongText(text)
            // finishPage runs on the main dispatcher, and only after the save has returned.
            withContext(Dispatchers.Main) {
                finishPage()
            }
        }
    }

    fun import(name: String, text: String) {
        launch(loadingMsg = "导入中") {
            repository.import(name, text, folderId)
            importSuccess.postValue(true)
        }
    }

}
