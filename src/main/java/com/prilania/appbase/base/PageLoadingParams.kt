/*
 * Tracks a page-number paging cursor: reset returns it to initialPage, and setNext adds one per
 * load whatever list or data is passed. It also reports whether a refresh should show loading, and
 * with which message.
 */
package com.prilania.appbase.base

import com.prilania.appbase.service.PagedList
import com.prilania.architecture.core.LoadingParams

class PageLoadingParams<T>(
  private val initialPage: Int,
  val pageSize: Int,
  private val showLoadingWhenRefreshFlag: Boolean = false,
  private val loadingMsg: CharSequence? = null
) :
  LoadingParams<T, PagedList<T>> {

  var page: Int = initialPage

  override fun reset() {
    page = initialPage
  }

  override val showLoadingWhenRefresh: Boolean get() {
    return showLoadingWhenRefreshFlag
  }

  override fun getLoadingMessageWhenRefresh(): CharSequence? {
    return loadingMsg
  }

  override fun setNext(list: List<T>, data: PagedList<T>) {
    page++
  }
}
