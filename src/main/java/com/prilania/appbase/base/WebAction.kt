/*
 * Declares what a web page host exposes: lifecycle forwarding, key and back handling, cookie
 * reading and syncing, refresh and cache clearing.
 */
package com.prilania.appbase.base

import android.view.KeyEvent
import android.webkit.WebView

interface WebAction {

  val webView: WebView?

  fun currentUrl(): String?

  fun pause()

  fun resume()

  fun destroy()

  fun handleKeyEvent(keycode: Int, keyEvent: KeyEvent): Boolean

  fun handleBack(): Boolean

  fun getCookieByUrl(url: String): String

  fun syncCookie(url: String, cookie: String)

  fun refresh()

  fun clearCache()
}
