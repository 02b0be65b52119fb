/*
 * Stand-in for the AgentWeb library (com.just.agentweb), which no registry here serves: only the
 * members that com.prilania.appbase.base.DefaultAgentCreator calls. It puts a WebView into the
 * given parent, applies the clients, settings and headers, shows the error layout when the main
 * page fails, and loads the URL.
 */
package com.just.agentweb

import android.app.Activity
import android.graphics.Bitmap
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.fragment.app.Fragment

open class WebViewClient : android.webkit.WebViewClient()

open class WebChromeClient : android.webkit.WebChromeClient()

interface IWebLayout<T : WebView, V : ViewGroup> {
    fun getLayout(): V

    fun getWebView(): T?
}

interface IAgentWebSettings<T : WebSettings> {
    fun toSetting(webView: WebView): IAgentWebSettings<*>

    fun getWebSettings(): T
}

class DefaultWebClient {
    enum class OpenOtherPageWays { DERECT, ASK, DISALLOW }
}

class AgentWeb private constructor(val webView: WebView, private val headers: Map<String, Map<String, String>>) {

    enum class SecurityType { DEFAULT_CHECK, STRICT_CHECK }

    /**
     * Loads url, with the headers given for it.
     */
    fun go(url: String): AgentWeb {
        webView.loadUrl(url, headers[url].orEmpty())
        return this
    }

    class AgentBuilder internal constructor(private val activity: Activity) {
        fun setAgentWebParent(parent: ViewGroup, layoutParams: ViewGroup.LayoutParams) =
            IndicatorBuilder(CommonBuilder(activity, parent, layoutParams))
    }

    class IndicatorBuilder internal constructor(private val builder: CommonBuilder) {
        /**
         * The stand-in draws no progress indicator.
         */
        fun useDefaultIndicator(color: Int, heightDp: Int): CommonBuilder = builder
    }

    class CommonBuilder internal constructor(
        private val activity: Activity,
        private val parent: ViewGroup,
        private val layoutParams: ViewGroup.LayoutParams
    ) {
        private var webViewClient: android.webkit.WebViewClient? = null
        private var webChromeClient: android.webkit.WebChromeClient? = null
        private var errorLayout = 0
        private var refreshId = 0
        private val headers = mutableMapOf<String, Map<String, String>>()
        private var webLayout: IWebLayout<WebView, ViewGroup>? = null
        private var webSettings: IAgentWebSettings<WebSettings>? = null

        fun setWebViewClient(client: WebViewClient?) = apply { webViewClient = client }

        fun setWebChromeClient(client: WebChromeClient?) = apply { webChromeClient = client }

        fun setSecurityType(type: SecurityType) = this

        fun setMainFrameErrorView(layoutRes: Int, clickViewId: Int) = apply {
            errorLayout = layoutRes
            refreshId = clickViewId
        }

        fun additionalHttpHeader(url: String, headers: Map<String, String>) = apply { this.headers[url] = headers }

        fun setWebLayout(layout: IWebLayout<WebView, ViewGroup>) = apply { webLayout = layout }

        fun setAgentWebWebSettings(settings: IAgentWebSettings<WebSettings>) = apply { webSettings = settings }

        /**
         * The chosen way is ignored in this stub, and every link goes only to the given client's
         * shouldOverrideUrlLoading, unlike AgentWeb, which uses it to open links to other apps
         * directly, after asking the user, or not at all.
         */
        fun setOpenOtherPageWays(ways: DefaultWebClient.OpenOtherPageWays) = this

        /**
         * Returns the builder unchanged in this stub, so nothing is intercepted, unlike AgentWeb,
         * which from here on stops URLs that no app on the device can open.
         */
        fun interceptUnkownUrl() = this

        fun createAgentWeb(): PreAgentWeb {
            val layout = webLayout
            val webView = layout?.getWebView() ?: WebView(activity)
            parent.addView(layout?.getLayout() ?: webView, layoutParams)
            webSettings?.toSetting(webView)
            webChromeClient?.let { webView.webChromeClient = it }
            webView.webViewClient = ErrorViewClient(webViewClient ?: android.webkit.WebViewClient())
            return PreAgentWeb(AgentWeb(webView, headers.toMap()))
        }

        /**
         * Hands every call to client and covers the parent with the error layout while the main
         * page has failed; its refresh view reloads.
         */
        private inner class ErrorViewClient(private val client: android.webkit.WebViewClient) :
            android.webkit.WebViewClient() {
            private var errorView: View? = null

            override fun shouldOverrideUrlLoading(view: WebView, request: WebResourceRequest) =
                client.shouldOverrideUrlLoading(view, request)

            override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
                errorView?.let { parent.removeView(it) }
                errorView = null
                client.onPageStarted(view, url, favicon)
            }

            override fun onPageFinished(view: WebView, url: String?) = client.onPageFinished(view, url)

            override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
                client.onReceivedError(view, request, error)
                if (request.isForMainFrame && errorLayout != 0 && errorView == null) {
                    errorView = LayoutInflater.from(activity).inflate(errorLayout, parent, false).also { error ->
                        error.findViewById<View>(refreshId)?.setOnClickListener { view.reload() }
                        parent.addView(error, layoutParams)
                    }
                }
            }
        }
    }

    class PreAgentWeb internal constructor(private val agentWeb: AgentWeb) {
        fun ready(): PreAgentWeb = this

        fun go(url: String): AgentWeb = agentWeb.go(url)
    }

    companion object {
        fun with(activity: Activity) = AgentBuilder(activity)

        fun with(fragment: Fragment) = AgentBuilder(fragment.requireActivity())
    }
}
