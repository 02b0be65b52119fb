/*
 * Runs the startup gate: after creation it asks the view model to verify the privacy policy, then
 * reacts to three view-model signals by showing a consent dialog or by starting the guide or main
 * screen. The dialog's buttons report agreement or refusal to the view model, and any closing of
 * the dialog reports a dismissal.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle

import androidx.appcompat.app.AlertDialog

import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.lazy.BaseViewModelLazy
import com.dalrator.listeningplayer.viewmodel.SplashViewModel

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity() {

    /**
     * The view model is bound to this activity's store, so it survives configuration changes; the
     * activity serves as the behavior and exception handler, and paging is passed only if
     * implemented.
     */
    private val viewModel: SplashViewModel by BaseViewModelLazy(
        SplashViewModel::class,
        this,
        this,
        this as? IPagingBehavior,
        this,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun observe() {
        viewModel.run {
            // Observers are bound to this activity's lifecycle, so signals arrive only while it is
            // at least started.
            showPrivacyPolicy.observe(this@SplashActivity) { showPrivacyPolicyDialog() }
            toGuide.observe(this@SplashActivity) {
                startActivity(Intent(this@SplashActivity, GuideActivity::class.java))
            }
            toMain.observe(this@SplashActivity) {
                startActivity(Intent(this@SplashActivity, MainActivity::class.java))
            }
        }
    }

    private fun showPrivacyPolicyDialog() {
        AlertDialog.Builder(this).setTitle("隐私政策说明")
            .setMessage("隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明隐私政策说明")
            .setNegativeButton("取消") { di, _ ->
                viewModel.onDisagreePrivacyPolicy()
                // Dismissing here also fires the dismiss listener below, so the view model
                // receives the choice first and the dismissal second.
                di?.dismiss()
            }
            .setPositiveButton("已知晓并同意") { di, _ ->
                viewModel.onAgreePrivacyPolicy()
                di?.dismiss()
            }
            .setOnDismissListener {
                // This also runs when the dialog is cancelled by back or an outside tap, where
                // neither button callback fires.
                viewModel.onPrivacyPolicyDialogDismiss()
            }
            .show()
    }

    override fun showTitle(): Boolean {
        return false
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        viewModel.verifyPrivacyPolicy()
    }
}
