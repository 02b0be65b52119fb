/*
 * Holds the orangevip and cyanvip flags, each paired with an expiry date string.
 */
package com.dalrator.listeningplayer.entity

data class VipStatus(
    val orangevip: Boolean,
    val orangevipExpireDate: String,
    val cyanvip: Boolean,
    val cyanvipExpireDate: String
)
