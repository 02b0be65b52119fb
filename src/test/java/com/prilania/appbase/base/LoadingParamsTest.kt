package com.prilania.appbase.base

import com.prilania.appbase.service.PagedList
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

class LoadingParamsTest {

    @Test
    fun pagesMoveOnPerBatchAndResetToTheFirst() {
        val params = PageLoadingParams<String>(1, 20, true, "loading")
        val batch = PagedList(null, 2, null, listOf("a", "b"))
        params.setNext(listOf("a", "b"), batch)
        params.setNext(listOf("a", "b", "c"), batch)
        assertEquals(3, params.page)
        assertTrue(params.showLoadingWhenRefresh)
        params.reset()
        assertEquals(1, params.page)

        val index = IndexLoadingParams<String>(0, 20)
        index.setNext(listOf("a", "b", "c"), batch)
        assertEquals(3, index.startIndex)
        index.reset()
        assertEquals(0, index.startIndex)
    }
}
