package com.prilania.architecture.core

import android.os.Bundle
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.view.ViewGroup.LayoutParams.WRAP_CONTENT
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding

/**
 * Activity whose content is the ViewBinding VB, below the title view when it shows one.
 * onCreate builds the page, then runs afterCreate, binds the title view, then runs observe and setListeners.
 * Toasts, loading and errors go to viewBehavior and exceptionHandler, which the subclass supplies
 * (AppBaseActivity).
 */
abstract class BaseActivity<VB : ViewBinding> : AppCompatActivity(), IViewBehavior, IExceptionHandler {

    /**
     * Not synchronized, so use it only from the main thread. It inflates on first access.
     */
    val binding: VB by lazy(LazyThreadSafetyMode.NONE) { inflateBindingOf(this, layoutInflater) }

    protected abstract val viewBehavior: IViewBehavior

    protected abstract val exceptionHandler: IExceptionHandler

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A page whose showTitle is false never calls titleView.
        val titleView = if (showTitle()) titleView() else null
        if (titleView == null) {
            setContentView(binding.root)
        } else {
            setContentView(LinearLayout(this).apply {
                orientation = LinearLayout.VERTICAL
                addView(titleView.binding.root, LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT))
                // Zero height with weight 1 gives the content all the space the title leaves.
                addView(binding.root, LinearLayout.LayoutParams(MATCH_PARENT, 0, 1f))
            })
        }
        afterCreate(savedInstanceState)
        // bound after afterCreate, so that the title bar shows a title that afterCreate sets
        @Suppress("UNCHECKED_CAST")
        (titleView as ITitleView<ViewBinding>?)?.run { onBindView(binding) }
        // Run last, once the content and the title bar are in place.
        observe()
        setListeners()
    }

    abstract fun afterCreate(savedInstanceState: Bundle?)

    abstract fun observe()

    open fun setListeners() {}

    open fun showTitle(): Boolean = true

    /**
     * The title shown above the content while showTitle is true; none by default.
     */
    open fun titleView(): ITitleView<*>? = null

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
