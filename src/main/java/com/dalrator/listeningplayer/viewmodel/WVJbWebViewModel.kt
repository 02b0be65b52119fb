/*
 * Looks up a media id for a JSON payload from the web page through the repository inside a
 * coroutine. It then publishes the id on mediaId with postValue, which works from any thread.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.repository.WVJBWebRepository
import javax.inject.Inject
import org.json.JSONObject

/**
 * WebView H5交互的ViewModel
 */
class WVJbWebViewModel @Inject constructor(private val repository: WVJBWebRepository) :
    BaseViewModel() {
    val mediaId = MutableLiveData<Long>()

    fun getMediaId(data: JSONObject) {
        launch {
            mediaId.postValue(repository.getMediaId(data))
        }
    }

}
