/*
 * Builds and starts an AgentWeb instance hosted in either a fragment or an activity, taking its
 * settings from a WebConfig. The isFragment flag set by the secondary constructors picks the host.
 * That host is used for the builder and for the context that resolves the indicator colour.
 * Optional headers, web layout and settings are applied only when WebConfig supplies them, and
 * create ends by loading the configured URL.
 */
package com.prilania.appbase.base

import android.app.Activity
import android.content.Context
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.webkit.WebSettings
import android.webkit.WebView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.prilania.tools.getApplication
import com.just.agentweb.AgentWeb
import com.just.agentweb.DefaultWebClient
import com.just.agentweb.IAgentWebSettings
import com.just.agentweb.IWebLayout

class DefaultAgentCreator(
  private val activity: Activity?,
  private val fragment: Fragment?,
  private val isFragment: Boolean,
  private val webConfig: WebConfig
) : AgentWebCreator {

  constructor(fragment: Fragment, webConfig: WebConfig) : this(null, fragment, true, webConfig)

  constructor(activity: Activity, webConfig: WebConfig) : this(activity, null, false, webConfig)

  /**
   * Falls back to the application context when the chosen host gives null, for example a fragment
   * that is not attached to an activity yet.
   */
  private fun getContext(): Context {
    val context = if (isFragment) fragment?.activity else activity
    if (context != null) return context
    return getApplication()
  }

  override fun create(): AgentWeb {
    // The !! throws NullPointerException if the primary constructor is given isFragment true with
    // no fragment, or false with no activity.
    val builder = if (isFragment) {
      AgentWeb.with(fragment!!)
    } else {
      AgentWeb.with(activity!!)
    }

    // The web view fills the parent from webParentView in both directions.
    val agentWebBuilder: AgentWeb.CommonBuilder = builder
      .setAgentWebParent(webConfig.webParentView(), ViewGroup.LayoutParams(MATCH_PARENT, MATCH_PARENT))
      .useDefaultIndicator(
        ContextCompat.getColor(getContext(), webConfig.indicatorColorResId()),
        webConfig.indicatorHeightInDp()
      )
      .setWebViewClient(webConfig.webViewClient())
      .setWebChromeClient(webConfig.webChromeClient())
      .setSecurityType(AgentWeb.SecurityType.STRICT_CHECK)
      .setMainFrameErrorView(webConfig.errorViewLayoutId(), webConfig.refreshBtnViewId())

    val headers: Map<String, String>? = webConfig.additionalHttpHeaders()
    // Headers are registered for the configured URL only, and are skipped when the map is null or
    // empty.
    if (headers != null && headers.isNotEmpty()) {
      agentWebBuilder.additionalHttpHeader(webConfig.getUrl(), headers)
    }

    val webLayout: IWebLayout<WebView, ViewGroup>? = webConfig.webLayout()
    if (webLayout != null) {
      agentWebBuilder.setWebLayout(webLayout)
    }

    val webSettings: IAgentWebSettings<WebSettings>? = webConfig.webSettings()
    if (webSettings != null) {
      agentWebBuilder.setAgentWebWebSettings(webSettings)
    }

    // Unknown URL schemes are intercepted, and links that would open another page or app ask the
    // user first; go loads getUrl() once the instance is ready.
    return agentWebBuilder
      .setOpenOtherPageWays(DefaultWebClient.OpenOtherPageWays.ASK)
      .interceptUnkownUrl()
      .createAgentWeb()
      .ready()
      .go(webConfig.getUrl())
  }
}
