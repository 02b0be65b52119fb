package com.prilania.appbase.base

import com.prilania.appbase.service.PagedList
import com.prilania.architecture.core.BaseViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * View model of a list loaded page by page. refresh starts again from initialPage, loadMore
 * asks for the next page; the pages are collected in list, which the adapter holds, and the
 * screen's IPagingBehavior hears of each change.
 */
abstract class BasePagePagingViewModel<T> : BaseViewModel() {

    /**
     * Override this for a server whose first page is not 1.
     */
    protected open val initialPage: Int = 1

    protected open val pageSize: Int = 20

    protected val _list: MutableList<T> = mutableListOf()

    /**
     * The list itself, not a copy: adapters keep it.
     */
    val list: MutableList<T> get() = _list

    open fun getLoadingParamsFactory(): () -> PageLoadingParams<T> = { PageLoadingParams(initialPage, pageSize) }

    /**
     * Created once and kept, so the next page it tracks carries over between loadMore calls.
     * refresh resets it rather than replacing it.
     */
    private val loadingParams: PageLoadingParams<T> by lazy { getLoadingParamsFactory().invoke() }

    abstract suspend fun load(loadingParams: PageLoadingParams<T>): PagedList<T>

    fun refresh() = loadPage(true)

    fun loadMore() = loadPage(false)

    private fun loadPage(refresh: Boolean) {
        // Reset before launching, so load asks for the first page again.
        if (refresh) loadingParams.reset()
        val showLoading = refresh && loadingParams.showLoadingWhenRefresh
        launch(showLoading, loadingParams.getLoadingMessageWhenRefresh()) {
            try {
                val data = load(loadingParams)
                // The list the adapter holds is changed only on the main thread, together with the
                // notify that follows.
                withContext(Dispatchers.Main) {
                    // Cleared only after the new page has arrived, so a failed refresh keeps the
                    // old items.
                    if (refresh) _list.clear()
                    _list.addAll(data.pagedList)
                    // Runs after addAll, so setNext sees the whole list as well as the page.
                    loadingParams.setNext(_list, data)
                    notifyDataSetChanged()
                    showEmptyView(_list.isEmpty())
                    // A page with no next page is the last one.
                    setEnableLoadMore(data.next != null)
                }
            } finally {
                // Stops the refresh or load-more indicator even when load throws.
                if (refresh) finishRefresh() else finishLoadMore()
            }
        }
    }

    protected fun notifyDataSetChanged() = postViewAction { _, _, paging -> paging?.notifyDataSetChanged() }

    protected fun notifyItemRemoved(position: Int, itemCount: Int = 1) =
        postViewAction { _, _, paging -> paging?.notifyItemRemoved(position, itemCount) }

    protected fun notifyItemInserted(position: Int, itemCount: Int = 1) =
        postViewAction { _, _, paging -> paging?.notifyItemInserted(position, itemCount) }

    protected fun showEmptyView(showEmpty: Boolean) = postViewAction { _, _, paging -> paging?.showEmptyView(showEmpty) }

    private fun setEnableLoadMore(enable: Boolean) = postViewAction { _, _, paging -> paging?.setEnableLoadMore(enable) }

    private fun finishRefresh() = postViewAction { _, _, paging -> paging?.finishRefresh() }

    private fun finishLoadMore() = postViewAction { _, _, paging -> paging?.finishLoadMore() }
}
