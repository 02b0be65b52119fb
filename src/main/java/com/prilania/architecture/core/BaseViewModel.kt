package com.prilania.architecture.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import java.util.concurrent.ConcurrentLinkedQueue
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * View model whose toasts, snacks, loading, errors and page finish go to the screen that
 * BaseViewModelLazy bound it to. They may be called from any thread; they reach the screen in
 * order, on the main thread, while it is started.
 */
abstract class BaseViewModel : ViewModel(), DefaultLifecycleObserver, IViewBehavior {

    /**
     * What the screen still has to do, in order.
     */
    private val viewActions = ConcurrentLinkedQueue<(IViewBehavior, IExceptionHandler, IPagingBehavior?) -> Unit>()

    /**
     * Changes whenever an action is queued; BaseViewModelLazy observes it and runs the queue.
     */
    internal val viewActionSignal = MainSaveLiveData<Long>()

    /**
     * Each post gets its own, larger value. The lock keeps posts from two threads from sharing
     * one.
     */
    private var signalCount = 0L

    /**
     * The action is queued before the signal changes, so the run that the signal starts finds it.
     */
    protected fun postViewAction(action: (IViewBehavior, IExceptionHandler, IPagingBehavior?) -> Unit) {
        viewActions.add(action)
        viewActionSignal.setValue(synchronized(this) { ++signalCount })
    }

    /**
     * Runs until the queue is empty. Actions queued while the screen was stopped all run, in
     * order, when it starts again, and one queued during the run runs in the same pass.
     */
    internal fun runViewActions(view: IViewBehavior, handler: IExceptionHandler, paging: IPagingBehavior?) {
        while (true) {
            val action = viewActions.poll() ?: break
            action(view, handler, paging)
        }
    }

    /**
     * Runs block off the main thread in viewModelScope. With showLoading, the loading dialog
     * (with loadingMsg) is up while it runs; with showErrorToast, what it throws goes to the
     * screen's IExceptionHandler, else a failure ends silently.
     */
    fun launch(
        showLoading: Boolean = true,
        loadingMsg: CharSequence? = null,
        showErrorToast: Boolean = true,
        block: suspend CoroutineScope.() -> Unit
    ): Job = viewModelScope.launch(Dispatchers.IO) {
        // This runs on IO, so loading is queued like every other action and shows in order before
        // anything the block posts.
        if (showLoading) showLoading(loadingMsg)
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            if (showErrorToast) handleException(e)
        } finally {
            if (showLoading) hideLoading()
        }
    }

    /**
     * Queued like the rest: the handler sees the throwable, null included, only once the screen is
     * started.
     */
    fun handleException(throwable: Throwable?) = postViewAction { _, handler, _ -> handler.handleException(throwable) }

    override fun showSnack(resId: Int?, duration: Int, code: Int) =
        postViewAction { view, _, _ -> view.showSnack(resId, duration, code) }

    override fun showSnack(msg: CharSequence?, duration: Int, code: Int) =
        postViewAction { view, _, _ -> view.showSnack(msg, duration, code) }

    override fun showToast(resId: Int?, duration: Int) = postViewAction { view, _, _ -> view.showToast(resId, duration) }

    override fun showToast(msg: CharSequence?, duration: Int) = postViewAction { view, _, _ -> view.showToast(msg, duration) }

    override fun showLoading(resId: Int) = postViewAction { view, _, _ -> view.showLoading(resId) }

    override fun showLoading(msg: CharSequence?) = postViewAction { view, _, _ -> view.showLoading(msg) }

    override fun hideLoading() = postViewAction { view, _, _ -> view.hideLoading() }

    override fun finishPage() = postViewAction { view, _, _ -> view.finishPage() }
}
