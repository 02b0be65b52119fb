package com.prilania.appbase.service

import com.prilania.architecture.core.PagingData

/**
 * One loaded page: the previous and next page and the total count when known, and the items.
 * No next page means there is no more to load.
 */
data class PagedList<T>(
    val previous: Int?,
    val next: Int?,
    val total: Int?,
    override val pagedList: List<T>
) : PagingData<T>
