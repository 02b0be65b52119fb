/*
 * Finishes the guide screen: navigation calls isLogged, saves this build's guide index locally and
 * posts 1 to toMain.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.BuildConfig
import com.dalrator.listeningplayer.repository.StartRepository
import javax.inject.Inject

class GuideViewModel @Inject constructor(
    private val startRepository: StartRepository
) : BaseViewModel() {
    val toMain = MutableLiveData<Int>()

    fun navigation() {
        launch(showErrorToast = false) {
            // Its result is unused; if this throws, the later steps are skipped.
            startRepository.isLogged()
            startRepository.setLocalGuideIndex(BuildConfig.guideIndex)
            toMain.postValue(1)
        }
    }
}
