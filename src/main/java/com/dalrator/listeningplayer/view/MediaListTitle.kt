/*
 * Supplies the media list screen's title bar by inflating its layout from the activity and showing
 * the activity's title.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import com.prilania.architecture.core.ITitleView
import com.dalrator.listeningplayer.databinding.TitleMediaListBinding
import timber.log.Timber

class MediaListTitle(private val activity: Activity) : ITitleView<TitleMediaListBinding> {

    override val bindingCreator : () -> TitleMediaListBinding
        get() = {
            TitleMediaListBinding.inflate(activity.layoutInflater)
        }
    /**
     * Lazy, so the layout is inflated only once, on first access.
     */
    override val binding: TitleMediaListBinding by lazy {
        bindingCreator.invoke().also {
            Timber.i("WebTitle init viewBinding $it")
        }
    }

    override fun onBindView(binding: TitleMediaListBinding) {
        // The activity title is copied once at bind time.
        binding.tvAppTitle.text = activity.title
    }
}
