/*
 * Settles the splash screen's first step. If the privacy policy was agreed before, it signals
 * either the guide or the main page. Otherwise it asks the screen to show the policy. Agreeing
 * stores the choice and then navigates. Refusing, or dismissing the dialog while nothing is
 * stored, finishes the page. The three LiveData fields only ever get true, and the screen reacts
 * to them.
 */
package com.dalrator.listeningplayer.viewmodel

import androidx.lifecycle.MutableLiveData
import com.prilania.architecture.core.BaseViewModel
import com.dalrator.listeningplayer.repository.StartRepository
import javax.inject.Inject

/**
 * 启动页：首次启动先询问隐私政策，同意后进入引导页（或首页），不同意则退出
 */
class SplashViewModel @Inject constructor(
    private val startRepository: StartRepository
) : BaseViewModel() {
    val showPrivacyPolicy = MutableLiveData<Boolean>()
    val toGuide = MutableLiveData<Boolean>()
    val toMain = MutableLiveData<Boolean>()

    fun verifyPrivacyPolicy() {
        if (startRepository.privacyPolicyAgreed) navigation() else showPrivacyPolicy.value = true
    }

    fun onAgreePrivacyPolicy() {
        startRepository.privacyPolicyAgreed = true
        navigation()
    }

    fun onDisagreePrivacyPolicy() {
        finishPage()
    }

    /** 未作选择就关闭了对话框（如按返回键），按不同意处理 */
    fun onPrivacyPolicyDialogDismiss() {
        if (!startRepository.privacyPolicyAgreed) finishPage()
    }

    private fun navigation() {
        if (startRepository.needGuide()) toGuide.value = true else toMain.value = true
    }
}
