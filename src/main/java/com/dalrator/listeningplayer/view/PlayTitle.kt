/*
 * Title bar for the play screen. Its binding is inflated lazily from the activity's layout
 * inflater, and onBindView makes the left button trigger the activity's back handling and shows
 * the activity title.
 */
package com.dalrator.listeningplayer.view

import android.app.Activity
import com.prilania.architecture.core.ITitleView
import com.dalrator.listeningplayer.databinding.TitlePlayBinding

open class PlayTitle(private val activity: Activity) : ITitleView<TitlePlayBinding> {

    override val bindingCreator: () -> TitlePlayBinding
        get() = { TitlePlayBinding.inflate(activity.layoutInflater) }
    override val binding: TitlePlayBinding by lazy { bindingCreator() }

    override fun onBindView(binding: TitlePlayBinding) {
        binding.ibAppTitleLeft.setOnClickListener {
            activity.onBackPressed()
        }
        binding.tvAppTitle.text = activity.title
    }
}
