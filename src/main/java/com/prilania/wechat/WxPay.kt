package com.prilania.wechat

import com.google.gson.annotations.SerializedName
import com.prilania.tools.application
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * A WeChat payment order as the server gives it to the web page.
 */
data class RequestWxPayParams(
    @SerializedName("appid") val appId: String?,
    @SerializedName("partnerid") val partnerId: String?,
    @SerializedName("prepayid") val prepayId: String?,
    @SerializedName("package") val packageValue: String?,
    @SerializedName("noncestr") val nonceStr: String?,
    @SerializedName("timestamp") val timeStamp: String?,
    @SerializedName("sign") val sign: String?
)

/**
 * The callback of the request that waits for WeChat's answer; WxCallbackActivity takes it.
 */
internal var pendingCallback: SendReqCallback? = null

internal fun wxApi(appId: String?): IWXAPI = WXAPIFactory.createWXAPI(application, appId, true)

/**
 * A null appId is enough to check whether the app is installed.
 */
fun isWXAppInstalled(): Boolean = wxApi(null).isWXAppInstalled

/**
 * Sends the payment to WeChat; its answer reaches callback through WxCallbackActivity.
 */
fun requestWxPay(params: RequestWxPayParams, callback: SendReqCallback) {
    // The API and its registration use the appId given with the order.
    val api = wxApi(params.appId)
    api.registerApp(params.appId)
    val request = PayReq().apply {
        appId = params.appId
        partnerId = params.partnerId
        prepayId = params.prepayId
        packageValue = params.packageValue
        nonceStr = params.nonceStr
        timeStamp = params.timeStamp
        sign = params.sign
    }
    // Set before sendReq, because WxCallbackActivity takes the callback from here when WeChat
    // answers.
    pendingCallback = callback
    if (!api.sendReq(request)) {
        // When the send fails, no answer will come, so the callback is cleared and told at once,
        // with a null message.
        pendingCallback = null
        callback.onFailed(null)
    }
}
