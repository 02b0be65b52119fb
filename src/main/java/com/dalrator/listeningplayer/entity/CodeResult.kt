/*
 * Carries a captcha value, its seria_no and its captcha image URL.
 */
package com.dalrator.listeningplayer.entity

data class CodeResult(
    val captcha: String,
    val seria_no: String,
    val captcha_img_url: String
)
