/*
 * Exposes one list of items for paged loading code.
 */
package com.prilania.architecture.core

/**
 * 分页加载的基本条件——分页数据处理
 */
interface PagingData<V> {
    val pagedList: List<V>
}
