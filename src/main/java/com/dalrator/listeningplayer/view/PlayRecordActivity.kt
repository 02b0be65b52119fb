/*
 * Lists play records in rvItems through a PlayRecordAdapter built over the view model's list, and
 * asks the view model to refresh on every resume. Of the IPagingBehavior callbacks only
 * notifyDataSetChanged has a body, forwarding to the adapter; the refresh, load-more and
 * empty-view callbacks do nothing. Tapping a row opens PlayActivity with that record's mediaId.
 */
package com.dalrator.listeningplayer.view

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.ViewGroup
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.lazy.BaseViewModelLazy
import com.prilania.baseadapter.ExtraItem
import com.dalrator.listeningplayer.databinding.ActivityPlayRecordBinding
import com.dalrator.listeningplayer.databinding.LayoutEmptyListBinding
import com.dalrator.listeningplayer.viewmodel.PlayRecordViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * 播放记录
 */
@AndroidEntryPoint
class PlayRecordActivity :
    Hilt_PlayRecordActivity(), IPagingBehavior {

    /**
     * Kept so notifyDataSetChanged can reach the adapter; it is null until initAdapter runs in
     * afterCreate, and before that the notification is skipped.
     */
    private var adapter: PlayRecordAdapter? = null

    private val viewModel: PlayRecordViewModel by BaseViewModelLazy(
        PlayRecordViewModel::class,
        this,
        this,
        this,
        this,
        { viewModelStore },
        { defaultViewModelProviderFactory }
    )

    override fun afterCreate(savedInstanceState: Bundle?) {
        initAdapter()
    }

    override fun observe() {

    }

    override fun onResume() {
        super.onResume()
        // Refresh runs on every resume, including each return from an opened PlayActivity.
        viewModel.refresh()
    }

    /**
     * 初始化adapter
     */
    @SuppressLint("SetTextI18n")
    private fun initAdapter() {
        binding.rvItems.adapter = PlayRecordAdapter(viewModel.list).apply {
            // Empty-state row with fixed text, inflated through the activity's layoutInflater.
            setEmptyView(object : ExtraItem<LayoutEmptyListBinding>() {

                override fun getLayoutViewBinding(parent: ViewGroup): LayoutEmptyListBinding {
                    return LayoutEmptyListBinding.inflate(layoutInflater, parent, false)
                }

                override fun onBindView(dataBinding: LayoutEmptyListBinding) {
                    dataBinding.tvEmpty.text = "暂无播放记录"
                }

            })
            // Only the clicked record is used; its mediaId is passed under the "mediaId" extra.
            setOnItemClickListener { _, item, _ ->
                startActivity(
                    Intent(
                        this@PlayRecordActivity,
                        PlayActivity::class.java
                    )
                        .putExtra("mediaId", item.mediaId)
                )
            }
            // Inside apply, this is the new adapter, so the field points at the same instance set
            // on rvItems.
            adapter = this
        }
    }

    override fun titleView(): ITitleView<*> {
        return WhiteTitle(this)
    }

    override fun finishRefresh() {
    }

    override fun finishLoadMore() {
    }

    override fun setEnableLoadMore(enabled: Boolean) {
    }

    override fun showEmptyView(showEmpty: Boolean) {
    }

    /**
     * The only paging callback that acts; it rebinds every row of the list.
     */
    override fun notifyDataSetChanged() {
        adapter?.notifyDataSetChanged()
    }


}
