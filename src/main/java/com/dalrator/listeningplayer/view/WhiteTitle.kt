/*
 * Plain title bar whose layout is inflated once, on first access; its left button passes to the
 * activity's back handling and its text shows the activity title.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import com.prilania.architecture.core.ITitleView
import com.dalrator.listeningplayer.databinding.TitleWhiteBinding

open class WhiteTitle(private val activity: Activity) : ITitleView<TitleWhiteBinding> {
    override val binding: TitleWhiteBinding by lazy {
        bindingCreator()
    }

    /**
     * Each access yields a lambda that inflates a new layout; binding keeps the first one.
     */
    override val bindingCreator: () -> TitleWhiteBinding
        get() = {
            TitleWhiteBinding.inflate(activity.layoutInflater)
        }

    override fun onBindView(binding: TitleWhiteBinding) {
        binding.ibAppTitleLeft.setOnClickListener {
            activity.onBackPressed()
        }
        binding.tvAppTitle.text = activity.title
    }
}
