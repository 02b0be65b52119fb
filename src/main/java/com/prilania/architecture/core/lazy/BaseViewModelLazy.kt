package com.prilania.architecture.core.lazy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import com.prilania.architecture.core.BaseViewModel
import com.prilania.architecture.core.IExceptionHandler
import com.prilania.architecture.core.IPagingBehavior
import com.prilania.architecture.core.IViewBehavior
import kotlin.reflect.KClass

/**
 * Gets the view model from the store on first use and binds it to the screen: the view model
 * follows the owner's lifecycle, and its toasts, loading, errors and list changes go to
 * viewBehavior, exceptionHandler and pagingBehavior while the owner is started.
 */
class BaseViewModelLazy<VM : BaseViewModel>(
    private val viewModelClass: KClass<VM>,
    private val viewBehavior: IViewBehavior,
    private val exceptionHandler: IExceptionHandler,
    private val pagingBehavior: IPagingBehavior?,
    private val lifecycleOwner: LifecycleOwner,
    private val storeProducer: () -> ViewModelStore,
    private val factoryProducer: () -> ViewModelProvider.Factory
) : Lazy<VM> {

    private var cached: VM? = null

    /**
     * Binding happens on the first read only. Read it on the main thread while the owner is alive,
     * since observe requires the main thread.
     */
    override val value: VM
        get() = cached ?: ViewModelProvider(storeProducer(), factoryProducer(), creationExtras())[viewModelClass.java].also { vm ->
            cached = vm
            // The view model gets the owner's lifecycle callbacks as a DefaultLifecycleObserver.
            lifecycleOwner.lifecycle.addObserver(vm)
            // Bound to the owner: queued actions wait while it is below started, and the observer
            // goes when it is destroyed.
            vm.viewActionSignal.observe(lifecycleOwner) {
                vm.runViewActions(viewBehavior, exceptionHandler, pagingBehavior)
            }
        }

    override fun isInitialized(): Boolean = cached != null

    /** The screen's extras (its saved state among them), which Hilt's factory needs */
    private fun creationExtras(): CreationExtras =
        (lifecycleOwner as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras ?: CreationExtras.Empty
}

/**
 * The activity must implement IViewBehavior and IExceptionHandler, or the cast throws here.
 * Without IPagingBehavior, the paging argument is null.
 */
inline fun <reified VM : BaseViewModel> FragmentActivity.baseViewModels(): Lazy<VM> = BaseViewModelLazy(
    VM::class,
    this as IViewBehavior,
    this as IExceptionHandler,
    this as? IPagingBehavior,
    this,
    { viewModelStore },
    { defaultViewModelProviderFactory }
)

/**
 * Uses the fragment's own store, so the view model is not shared with its activity.
 */
inline fun <reified VM : BaseViewModel> Fragment.baseViewModels(): Lazy<VM> = BaseViewModelLazy(
    VM::class,
    this as IViewBehavior,
    this as IExceptionHandler,
    this as? IPagingBehavior,
    this,
    { viewModelStore },
    { defaultViewModelProviderFactory }
)
