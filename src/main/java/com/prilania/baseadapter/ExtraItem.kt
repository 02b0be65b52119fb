package com.prilania.baseadapter

import android.view.ViewGroup
import androidx.viewbinding.ViewBinding

/**
 * A row that is not one of the data, such as the view shown while the data is empty.
 */
abstract class ExtraItem<VB : ViewBinding> {
    /**
     * Called once per holder. onBindView may run many times on the same binding.
     */
    abstract fun getLayoutViewBinding(parent: ViewGroup): VB

    abstract fun onBindView(dataBinding: VB)
}
