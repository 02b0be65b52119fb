package com.dalrator.listeningplayer.model

/**
 * The map that PayTask.payV2 returns: its resultStatus (9000 paid, 6001 cancelled ...) and memo.
 */
class AliPayResult(private val rawResult: Map<String, String>) {
    /**
     * Null when the key is absent; the status is kept as a string.
     */
    fun getResultStatus(): String? = rawResult["resultStatus"]

    fun getMemo(): String? = rawResult["memo"]
}
