/*
 * Receives WeChat's answer in an activity. Each intent, whether at creation or redelivered, goes
 * to the WeChat API's handleIntent. Its onResp hands the result to pendingCallback once and then
 * closes the page.
 */
package com.prilania.wechat

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import com.prilania.wechat.databinding.ActivityWxCallbackBinding
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler

/**
 * The page WeChat answers to (the app's wxapi entry activities extend it): it hands the answer
 * to the waiting SendReqCallback and closes.
 */
open class WxCallbackActivity : Activity(), IWXAPIEventHandler {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityWxCallbackBinding.inflate(layoutInflater).root)
        handle(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        handle(intent)
    }

    private fun handle(intent: Intent) {
        // An intent that handleIntent rejects closes the page without telling any callback.
        if (!wxApi(null).handleIntent(intent, this)) finish()
    }

    override fun onReq(req: BaseReq?) = Unit

    override fun onResp(resp: BaseResp?) {
        val callback = pendingCallback
        // The callback is cleared before it is called, so a repeated answer finds no callback and
        // each request is told only once.
        pendingCallback = null
        when (resp?.errCode) {
            BaseResp.ErrCode.ERR_OK -> callback?.onSuccess(resp.errStr.orEmpty())
            BaseResp.ErrCode.ERR_USER_CANCEL -> callback?.onCancel()
            else -> callback?.onFailed(resp?.errStr)
        }
        finish()
    }
}
