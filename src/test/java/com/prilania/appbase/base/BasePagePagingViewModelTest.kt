/*
 * Checks BasePagePagingViewModel's refresh and load-more cycle with a two-page loader.
 * PagingActivity records each IPagingBehavior callback as a string, and the test compares that log
 * and the model's list after each step. A refresh starts again at page 1 and replaces the list;
 * load-more appends the next page.
 */
package com.prilania.appbase.base

import android.os.Looper
import androidx.startup.InitializationProvider
import com.prilania.appbase.databinding.ActivityBaseWebBinding
import com.prilania.appbase.service.PagedList
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.lazy.baseViewModels
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * Serves two pages with one item each. Page 1 names 2 as the next page; page 2 names none.
 */
class TwoPagesViewModel : BasePagePagingViewModel<String>() {
    val pagesAsked = mutableListOf<Int>()

    override suspend fun load(loadingParams: PageLoadingParams<String>): PagedList<String> {
        val page = loadingParams.page
        // Every request is recorded, so the test can prove that a refresh asks for page 1 again.
        pagesAsked += page
        // The second argument is the next page: 1 gives 2, and 2 gives null. The test shows that a
        // null next page turns load-more off.
        return PagedList(null, if (page < 2) page + 1 else null, 2, listOf("item $page"))
    }
}

/**
 * Each callback only appends its name, plus its flag where it takes one, so the log shows the
 * exact order the model calls them in.
 */
class PagingActivity : AppBaseActivity<ActivityBaseWebBinding>(), IPagingBehavior {
    val viewModel: TwoPagesViewModel by baseViewModels()
    val calls = mutableListOf<String>()

    override fun afterCreate(savedInstanceState: android.os.Bundle?) = Unit
    override fun observe() = Unit
    override fun finishRefresh() { calls += "finishRefresh" }
    override fun finishLoadMore() { calls += "finishLoadMore" }
    override fun setEnableLoadMore(enable: Boolean) { calls += "loadMore $enable" }
    override fun showEmptyView(showEmpty: Boolean) { calls += "empty $showEmpty" }
    override fun notifyDataSetChanged() { calls += "changed" }
}

@RunWith(RobolectricTestRunner::class)
class BasePagePagingViewModelTest {

    /**
     * Pumps the main looper for up to 5 seconds until the last recorded call equals last. On
     * timeout it returns quietly, and the assertions that follow fail.
     */
    private fun PagingActivity.until(last: String) {
        val end = System.currentTimeMillis() + 5000
        while (calls.lastOrNull() != last && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(5)
        }
    }

    @Test
    fun refreshStartsOverAndLoadMoreAppendsTheNextPage() {
        Robolectric.setupContentProvider(InitializationProvider::class.java)
        val controller = Robolectric.buildActivity(PagingActivity::class.java)
        // The theme is set before setup, because AppCompat screens require an AppCompat theme by
        // the time onCreate runs.
        controller.get().setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
        val activity = controller.setup().get()
        val vm = activity.viewModel

        vm.refresh()
        activity.until("finishRefresh")
        assertEquals(listOf("item 1"), vm.list)
        assertEquals(listOf("changed", "empty false", "loadMore true", "finishRefresh"), activity.calls)

        // The log is cleared so the next check holds only the load-more calls.
        activity.calls.clear()
        vm.loadMore()
        activity.until("finishLoadMore")
        assertEquals(listOf("item 1", "item 2"), vm.list)
        // the last page turns loading more off
        assertEquals(listOf("changed", "empty false", "loadMore false", "finishLoadMore"), activity.calls)

        // Refreshing again asks for page 1 and replaces the two items with one, which gives [1, 2,
        // 1] as the pages asked.
        vm.refresh()
        activity.until("finishRefresh")
        assertEquals(listOf("item 1"), vm.list)
        assertEquals(listOf(1, 2, 1), vm.pagesAsked)
    }
}
