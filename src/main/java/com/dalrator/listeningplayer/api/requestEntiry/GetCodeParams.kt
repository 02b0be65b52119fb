/*
 * Requests a code for a mobile number, with type choosing its purpose.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class GetCodeParams(val mobile: String, val type: Int) {
    companion object {
        /**
         * Purposes are numbered from 1 in the order register, login by code, change password.
         */
        const val TYPE_REGISTER = 1
        const val TYPE_LOGIN_BY_CODE = 2
        const val TYPE_CHANGE_PWD = 3
    }
}
