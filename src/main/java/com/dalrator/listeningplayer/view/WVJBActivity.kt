/*
 * Hosts a WVJBWebFragment that loads the url extra, taking title text, title visibility and a
 * black or white background from the other extras. Back presses step through the web fragment's
 * history first and leave the activity only when it cannot go back.
 */
package com.dalrator.listeningplayer.view

import android.graphics.Color
import android.os.Bundle
import com.prilania.architecture.core.ITitleView
import com.prilania.tools.intentExtra
import com.prilania.tools.safeIntentExtra
import com.dalrator.listeningplayer.R
import com.dalrator.listeningplayer.databinding.ActivityWvjbwebBinding
import com.dalrator.listeningplayer.viewmodel.AppViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WVJBActivity : Hilt_WVJBActivity<ActivityWvjbwebBinding, AppViewModel>() {
    private val titleExtra: String? by intentExtra("title")
    private val urlExtra by safeIntentExtra<String>("url")
    /**
     * Missing extras fall back to a shown title and a white background.
     */
    private val showTitleExtra: Boolean by intentExtra("showTitle", true)
    private val darkModeExtra: Boolean by intentExtra("darkMode", false)

    private var webFragment: WVJBWebFragment? = null

    override fun showTitle(): Boolean = showTitleExtra

    override fun observe() {}

    override fun afterCreate(savedInstanceState: Bundle?) {
        setTitle(titleExtra)
        binding.root.setBackgroundColor(if (darkModeExtra) Color.BLACK else Color.WHITE)
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.flContent,
                WVJBWebFragment.newInstance(urlExtra, !showTitleExtra).apply {
                    // Kept for onBackPressed; it is assigned while the transaction is built,
                    // before commit.
                    webFragment = this
                }
            )
            .commit()
    }

    override fun titleView(): ITitleView<*> {
        return WhiteTitle(this)
    }

    override fun onBackPressed() {
        if (webFragment?.canGoBack() == true) {
            webFragment?.goBack()
        } else super.onBackPressed()
    }
}
