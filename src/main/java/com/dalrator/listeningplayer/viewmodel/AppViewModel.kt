package com.dalrator.listeningplayer.viewmodel

import com.prilania.architecture.core.BaseViewModel

/**
 * The view model of pages that keep no state of their own (WVJBActivity).
 */
class AppViewModel : BaseViewModel()
