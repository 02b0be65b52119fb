/*
 * Supplies an activity's title bar: the binding is inflated once on first use, and binding it
 * wires the left button to back navigation and shows the activity's title.
 */
package com.prilania.appbase.base

import android.app.Activity
import com.prilania.appbase.databinding.LayoutCommonTitleBinding
import com.prilania.architecture.core.ITitleView

open class CommonTitleView(private val activity: Activity) :
    ITitleView<LayoutCommonTitleBinding> {

  /**
   * Each read returns a new lambda, but the lazy binding below invokes it only once.
   */
  override val bindingCreator: () -> LayoutCommonTitleBinding
    get() = {
      LayoutCommonTitleBinding.inflate(activity.layoutInflater)
    }

  override val binding: LayoutCommonTitleBinding by lazy { bindingCreator() }

  override fun onBindView(binding: LayoutCommonTitleBinding) {
    binding.ibAppTitleLeft.setOnClickListener { activity.onBackPressed() }
    binding.tvAppTitle.text = activity.title
  }
}
