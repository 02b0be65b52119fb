package com.prilania.architecture.core

/**
 * 分页加载的基本条件——Loading状态，主要数据处理
 */
interface LoadingParams<V, D:PagingData<V>> {
    /**
     * 重置此加载状态。
     */
    open fun reset()

    /**
     * 处理加载到的分页数据。
     */
    open fun setNext(list: List<V>, data: D)

    /**
     * 刷新数据时是否显示loading,默认为false
     */
    val showLoadingWhenRefresh: Boolean
        get() = false

    /**
     * 刷新数据显示loading时,loading的信息,默认为null
     */
    fun getLoadingMessageWhenRefresh(): CharSequence? = null
}
