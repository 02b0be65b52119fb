/*
 * Serves ViewPager2 pages from a fixed list of Fragment instances, with one page per list entry.
 */
package com.prilania.tools.widget

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Lifecycle
import androidx.viewpager2.adapter.FragmentStateAdapter

class SimpleFragmentAdapter2(
    private val fragmentList: List<Fragment>,
    fragmentManager: FragmentManager,
    lifecycle: Lifecycle
) : FragmentStateAdapter(fragmentManager, lifecycle) {

    /**
     * When hosted in a fragment, the adapter uses that fragment's child fragment manager and
     * lifecycle.
     */
    constructor(fragmentList: List<Fragment>, fragment: Fragment) : this(
        fragmentList,
        fragment.childFragmentManager,
        fragment.lifecycle
    )

    /**
     * When hosted in an activity, the adapter uses its support fragment manager and lifecycle.
     */
    constructor(fragmentList: List<Fragment>, fragmentActivity: FragmentActivity) : this(
        fragmentList,
        fragmentActivity.supportFragmentManager,
        fragmentActivity.lifecycle
    )

    override fun getItemCount() = fragmentList.size

    override fun createFragment(position: Int) = fragmentList[position]

}
