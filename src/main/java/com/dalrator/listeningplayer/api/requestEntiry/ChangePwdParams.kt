/*
 * Carries mobile, new password, verification code and seria_no for a password change.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class ChangePwdParams(
    val mobile: String,
    val new_pwd: String,
    val code: String,
    val seria_no: String

)
