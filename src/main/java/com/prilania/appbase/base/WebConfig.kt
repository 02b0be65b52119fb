/*
 * Two contracts for AgentWeb pages. AgentWebCreator produces the AgentWeb, and WebConfig supplies
 * the container, the look, the clients, the error view, and the request and page setup that a
 * creator reads.
 */
package com.prilania.appbase.base

import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import com.just.agentweb.AgentWeb
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.IWebLayout
import com.just.agentweb.WebChromeClient
import com.just.agentweb.WebViewClient

/**
 * Makes the AgentWeb of a web page.
 */
interface AgentWebCreator {
    fun create(): AgentWeb
}

/**
 * What DefaultAgentCreator builds a web page from.
 */
interface WebConfig {
    fun webParentView(): ViewGroup

    @ColorRes
    fun indicatorColorResId(): Int

    /**
     * The indicator's height is given in dp, not pixels.
     */
    fun indicatorHeightInDp(): Int

    /**
     * The clients, headers, layout and settings may be null, unlike the parent view, the URL and
     * the resource ids.
     */
    fun webViewClient(): WebViewClient?

    fun webChromeClient(): WebChromeClient?

    @LayoutRes
    fun errorViewLayoutId(): Int

    @IdRes
    fun refreshBtnViewId(): Int

    fun additionalHttpHeaders(): Map<String, String>?

    fun getUrl(): String

    fun webLayout(): IWebLayout<WebView, ViewGroup>?

    fun webSettings(): IAgentWebSettings<WebSettings>?
}
