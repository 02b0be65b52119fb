/*
 * A cancellation callback taking the Throwable cause and deliberately doing nothing with it.
 */
package com.dalrator.listeningplayer.repository

object AudioAmplitudeCancelHandler : (Throwable) -> Unit {
    override fun invoke(cause: Throwable) {
        // 取消时无需处理
    }
}
