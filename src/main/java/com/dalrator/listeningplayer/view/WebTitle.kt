/*
 * Title bar for web pages whose layout is inflated once, on first access, from the activity's
 * layout inflater. Close finishes the activity, back goes through the activity's own back
 * handling, and the text shows the activity title.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import com.prilania.architecture.core.ITitleView
import com.prilania.tools.OnIntervalClickListener
import com.dalrator.listeningplayer.databinding.LayoutWebTitleBinding
import timber.log.Timber

class WebTitle(private val activity: Activity) : ITitleView<LayoutWebTitleBinding> {
    /**
     * bindingCreator returns a new inflating lambda on every access; the lazy delegate keeps only
     * the first layout.
     */
    override val binding: LayoutWebTitleBinding by lazy {
        bindingCreator()
            .apply {
                Timber.i("WebTitle init viewBinding $this")
            }
    }

    override val bindingCreator: () -> LayoutWebTitleBinding
        get() = {
            LayoutWebTitleBinding.inflate(activity.layoutInflater)
        }

    override fun onBindView(binding: LayoutWebTitleBinding) = with(binding) {
        ibClose.setOnClickListener(OnIntervalClickListener(300L) {
            activity.finish()
        })

        // Back goes through onBackPressed, so an activity such as WVJBActivity can step back in
        // web history instead of closing.
        ibBack.setOnClickListener(OnIntervalClickListener(300L) {
            activity.onBackPressed()
        })

        // Copied once at bind time; a later title change on the activity does not reach this text.
        tvTitle.text = activity.title
    }
}
