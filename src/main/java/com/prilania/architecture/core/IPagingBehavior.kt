package com.prilania.architecture.core

/**
 * The list side of a paging screen; every call has an empty default, so a screen overrides
 * what its list uses.
 */
interface IPagingBehavior {

    fun finishRefresh() {}

    fun finishLoadMore() {}

    fun setEnableLoadMore(enable: Boolean) {}

    fun showEmptyView(showEmpty: Boolean) {}

    fun notifyDataSetChanged() {}

    /**
     * With the empty default, a screen that doesn't override this leaves its list as it is.
     */
    fun notifyItemRemoved(position: Int, itemCount: Int) {}

    fun notifyItemInserted(position: Int, itemCount: Int) {}
}
