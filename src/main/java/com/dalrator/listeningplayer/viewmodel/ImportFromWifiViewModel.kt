/*
 * Receives media and subtitle files over the local network. On creation it asks the repository for
 * the device IP, starts an HttpServerV1 on that address at port 9527, and publishes the resulting
 * URL. When the server reports received files, receiveResult is posted, the paths are imported
 * into the saved-state folder, and importSuccess is posted. The server is stopped when the view
 * model is cleared.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle

import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.model.HttpServerV1
import com.dalrator.listeningplayer.repository.ImportFromWifiRepository

import fi.iki.elonen.NanoHTTPD

import javax.inject.Inject

class ImportFromWifiViewModel @Inject constructor(
    private val repository: ImportFromWifiRepository,
    extras: SavedStateHandle,
) : BaseViewModel() {
    companion object {
        const val PORT = 9527
    }

    private var httpServerV1: HttpServerV1? = null

    val url = MutableLiveData<String>()
    val receiveResult = MutableLiveData<Boolean>()
    val importSuccess = MutableLiveData<Boolean>()

    private val folderId: String? = extras.get("folderId")

    // Runs after all fields above are initialized
    init {
        getIpAddress()
    }

    private fun getIpAddress() {
        launch {
            val ipAddress = repository.ipAddress
            try {
                // A null IP fails here through !!. That failure, or any failure while starting the
                // server, is rethrown as IllegalStateException, so url is not posted.
                initHttpServer(ipAddress!!)
            } catch (e: Exception) {
                e.printStackTrace()
                throw IllegalStateException("当前无网络或者未获取到网页地址")
            }
            url.postValue("http://$ipAddress:$PORT")
        }
    }

    private fun initHttpServer(ip: String) {
        httpServerV1 = HttpServerV1(ip, PORT).apply {
            onReceivedFilesCallback = { mediaPaths, srtPaths ->
                receiveResult.postValue(true)
                import(mediaPaths, srtPaths)
            }
        }

        httpServerV1?.start(NanoHTTPD.SOCKET_READ_TIMEOUT, false)
    }

    private fun import(mediaPaths: List<String>, srtPaths: List<String?>) {
        launch(loadingMsg = "导入中") {
            repository.import(mediaPaths, srtPaths, folderId)
            importSuccess.postValue(true)
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Stops the server when the view model is cleared; if it was never created, the call does
        // nothing.
        httpServerV1?.stop()
    }

}
