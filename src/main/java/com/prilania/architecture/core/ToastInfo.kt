package com.prilania.architecture.core

import com.prilania.tools.ToastDuration

/**
 * 存储Toast显示的基本信息
 */
data class ToastInfo(
    var msg: CharSequence?,
    var resId: Int?,
    @ToastDuration var duration: Int,
)
