/*
 * Loads the web page named by the intent's url extra into the layout's web view, and shows the
 * title extra above it.
 */
package com.dalrator.listeningplayer.view

import android.os.Bundle
import android.webkit.WebViewClient
import com.prilania.appbase.base.AppBaseActivity
import com.prilania.tools.intentExtra
import com.prilania.tools.safeIntentExtra
import com.dalrator.listeningplayer.databinding.WebLayoutBinding

/**
 * 网页（用户协议、隐私政策）：extras url 与 title
 */
class WebActivity : AppBaseActivity<WebLayoutBinding>() {
    private val titleExtra: String? by intentExtra("title")
    private val urlExtra by safeIntentExtra<String>("url")

    override fun observe() {}

    override fun afterCreate(savedInstanceState: Bundle?) {
        title = titleExtra
        // With a plain WebViewClient set, links the page follows open in this view instead of
        // being handed to another app.
        binding.webView.webViewClient = WebViewClient()
        binding.webView.loadUrl(urlExtra)
    }
}
