package com.prilania.appbase.base

import androidx.viewbinding.ViewBinding
import com.prilania.architecture.core.BaseActivity
import com.prilania.architecture.core.IExceptionHandler
import com.prilania.architecture.core.ITitleView
import com.prilania.architecture.core.IViewBehavior

/**
 * The app's activity base: loading dialog, toasts and snacks by ViewBehaviorImpl, errors by
 * ExceptionHandlerImpl (401 and 404 to appServiceImpl), and the common back-and-title bar.
 */
abstract class AppBaseActivity<VB : ViewBinding> : BaseActivity<VB>() {

    /**
     * Built lazily because both objects take this activity.
     */
    override val viewBehavior: IViewBehavior by lazy { ViewBehaviorImpl(this) }

    override val exceptionHandler: IExceptionHandler by lazy { ExceptionHandlerImpl(this) }

    /**
     * Every page gets the common bar unless it overrides showTitle to return false.
     */
    override fun titleView(): ITitleView<*>? = CommonTitleView(this)
}
