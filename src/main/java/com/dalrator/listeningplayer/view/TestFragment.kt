/*
 * A lazily loaded fragment on FragmentTestBinding whose load, observe and listener hooks are all
 * empty, adding nothing beyond its base class.
 */
package com.dalrator.listeningplayer.view

import android.os.Bundle

import com.prilania.appbase.base.AppBaseLazyLoadFragment
import com.dalrator.listeningplayer.databinding.FragmentTestBinding

class TestFragment: AppBaseLazyLoadFragment<FragmentTestBinding>() {

    override fun lazyLoad(savedInstanceState: Bundle?) {

    }

    override fun observeLazy() {

    }

    override fun setListenersLazy() {

    }
}
