/*
 * Guide screen without a title bar. Tapping the action button asks the view model to navigate, and
 * each toMain emission starts MainActivity.
 */
package com.dalrator.listeningplayer.view

import android.content.Intent
import android.os.Bundle
import com.prilania.architecture.core.lazy.baseViewModels
import com.prilania.tools.OnIntervalClickListener
import com.prilania.tools.finishAllActivitiesExceptTop
import com.dalrator.listeningplayer.databinding.ActivityGuideBinding
import com.dalrator.listeningplayer.viewmodel.GuideViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class GuideActivity : Hilt_GuideActivity() {

    private val viewModel: GuideViewModel by baseViewModels()

    override fun showTitle(): Boolean {
        return false
    }

    override fun observe() {
        viewModel.toMain.observe(this) {
            // MainActivity is started, but this activity is not finished here.
            startActivity(Intent(this, MainActivity::class.java))
        }
    }

    override fun afterCreate(savedInstanceState: Bundle?) {
        finishAllActivitiesExceptTop()
        // The click goes through a wrapper given a 300 ms interval, which limits how often taps
        // reach navigation().
        binding.tvAction.setOnClickListener(OnIntervalClickListener(300L) {
            viewModel.navigation()
        })
    }
}
