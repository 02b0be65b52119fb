/*
 * Password login request; captcha is nullable, so it may be left out.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class LoginByPwdParams(val mobile: String, val password: String, val captcha: String?)
