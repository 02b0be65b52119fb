/*
 * Tracks an offset-based paging cursor: reset restores initialIndex, and setNext moves startIndex
 * to the size of the list it is given, so a 40-item list gives 40.
 */
package com.prilania.appbase.base

import com.prilania.appbase.service.PagedList
import com.prilania.architecture.core.LoadingParams

class IndexLoadingParams<T>(
  private val initialIndex: Int,
  val pageSize: Int
) : LoadingParams<T, PagedList<T>> {

  var startIndex: Int = initialIndex

  override fun reset() {
    startIndex = initialIndex
  }

  override fun setNext(list: List<T>, data: PagedList<T>) {
    startIndex = list.size
  }
}
