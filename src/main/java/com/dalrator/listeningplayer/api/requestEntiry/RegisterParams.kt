/*
 * Registration request combining mobile, code, password and seria_no with optional captcha, type
 * and extra.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class RegisterParams(
    val mobile: String,
    val code: String,
    val password: String,
    val seria_no: String,
    val captcha: String?,
    val type: String?,//注册方式
    val extra: String?
) {
    /**
     * Registration method codes, numbered from 0, starting with TYPE_APP.
     */
    companion object {
        const val TYPE_APP = 0
        const val TYPE_WX = 1
        const val TYPE_QQ = 2
        const val TYPE_WB = 3
    }
}
