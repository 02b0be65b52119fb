package com.prilania.appbase.base

import androidx.viewbinding.ViewBinding
import com.prilania.architecture.core.BaseFragment
import com.prilania.architecture.core.IExceptionHandler
import com.prilania.architecture.core.IViewBehavior

/**
 * The app's fragment base: lazily loaded, with loading dialog, toasts and snacks by
 * ViewBehaviorImpl and errors by ExceptionHandlerImpl (401 and 404 to appServiceImpl).
 */
abstract class AppBaseLazyLoadFragment<VB : ViewBinding> : BaseFragment<VB>() {

    /**
     * Built on first use rather than at construction, since both take this fragment.
     */
    override val viewBehavior: IViewBehavior by lazy { ViewBehaviorImpl(this) }

    override val exceptionHandler: IExceptionHandler by lazy { ExceptionHandlerImpl(this) }
}
