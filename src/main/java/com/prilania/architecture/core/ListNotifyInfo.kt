/*
 * Holds the position, item count and payload for partial list change notifications.
 */
package com.prilania.architecture.core

/**
 * 用于配置list的局部数据变化通知的参数
 */
data class ListNotifyInfo(
    var position: Int,
    var itemCount: Int,
    var payload: Any?,
) {
    var fromPosition: Int = 1

    var toPosition: Int = 1
}
