/*
 * Supplies play records to the base paging view model, which calls load for each page request.
 */
package com.dalrator.listeningplayer.viewmodel

import com.prilania.appbase.base.BasePagePagingViewModel
import com.prilania.appbase.base.PageLoadingParams
import com.prilania.appbase.service.PagedList
import com.dalrator.listeningplayer.repository.PlayRecordRepository
import com.dalrator.listeningplayer.room.table.PlayRecord
import javax.inject.Inject

class PlayRecordViewModel @Inject constructor(private val repository: PlayRecordRepository) : BasePagePagingViewModel<PlayRecord>() {
    /**
     * Ignores loadingParams and returns every record from the repository in one PagedList, with
     * its first three arguments null.
     */
    override suspend fun load(loadingParams: PageLoadingParams<PlayRecord>): PagedList<PlayRecord> {
        val result = repository.getPlayRecord()
        return PagedList(null, null, null, result)
    }
}
