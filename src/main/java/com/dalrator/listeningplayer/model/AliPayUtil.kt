/*
 * Runs an Alipay payment through PayTask.payV2 and returns its raw result map. parsePayResult then
 * reads the status through AliPayResult, returning normally only for "9000" and throwing a
 * RuntimeException otherwise, so callers pass pay's map straight to it.
 */
package com.dalrator.listeningplayer.model

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.PayTask

class AliPayUtil {


    /**
     * 发起支付
     */
    suspend fun pay(activity: Activity, orderInfo: String ): Map<String,String> {
        val alipay = PayTask(activity)
        val result = alipay.payV2(orderInfo, true)
        return result
    }

    suspend fun parsePayResult(result:Map<String,String>){

            val payResult =
                AliPayResult(result)
            val resultStatus = payResult.getResultStatus()
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                return
            } else {
                // 6001 为用户取消支付
                val msg = "支付失败, " + payResult.getMemo() + " code:"+resultStatus
                // Cancellation throws only the fixed message 取消支付, without the memo or code. Any
                // other status, such as "4000", throws the built msg instead.
                if (TextUtils.equals(resultStatus, "6001")) {
                    throw  RuntimeException("取消支付")
                }else{
                    throw  RuntimeException(msg)
                }
            }

    }


}
