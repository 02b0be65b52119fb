package com.prilania.architecture.core

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

/**
 * Fragment whose view is the ViewBinding VB. Its page is set up lazily: on the first resume of a
 * view, lazyLoad, observeLazy and setListenersLazy run, so pages of a pager that are never shown
 * load nothing.
 * Toasts, loading and errors go to viewBehavior and exceptionHandler, which the subclass supplies
 * (AppBaseLazyLoadFragment).
 */
abstract class BaseFragment<VB : ViewBinding> : Fragment(), IViewBehavior, IExceptionHandler {

    private var _binding: VB? = null

    val binding: VB
        get() = _binding ?: inflateBindingOf<VB>(this, layoutInflater).also { _binding = it }

    private var lazyLoaded = false

    private var savedState: Bundle? = null

    protected abstract val viewBehavior: IViewBehavior

    protected abstract val exceptionHandler: IExceptionHandler

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A fresh binding for each view, since onDestroyView drops the previous one.
        _binding = inflateBindingOf(this, inflater)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Kept for lazyLoad, which runs later, on the first resume.
        savedState = savedInstanceState
    }

    override fun onResume() {
        super.onResume()
        // Runs once per view. Because onDestroyView clears the flag, a fragment that gets a new
        // view sets it up again.
        if (!lazyLoaded) {
            lazyLoaded = true
            lazyLoad(savedState)
            observeLazy()
            setListenersLazy()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        lazyLoaded = false
        // Dropped so the fragment holds no views once its view is gone.
        _binding = null
    }

    abstract fun lazyLoad(savedInstanceState: Bundle?)

    abstract fun observeLazy()

    open fun setListenersLazy() {}

    override fun showSnack(resId: Int?, duration: Int, code: Int) = viewBehavior.showSnack(resId, duration, code)

    override fun showSnack(msg: CharSequence?, duration: Int, code: Int) = viewBehavior.showSnack(msg, duration, code)

    override fun showToast(resId: Int?, duration: Int) = viewBehavior.showToast(resId, duration)

    override fun showToast(msg: CharSequence?, duration: Int) = viewBehavior.showToast(msg, duration)

    override fun showLoading(resId: Int) = viewBehavior.showLoading(resId)

    override fun showLoading(msg: CharSequence?) = viewBehavior.showLoading(msg)

    override fun hideLoading() = viewBehavior.hideLoading()

    override fun finishPage() = viewBehavior.finishPage()

    override fun handleException(throwable: Throwable?) = exceptionHandler.handleException(throwable)
}
