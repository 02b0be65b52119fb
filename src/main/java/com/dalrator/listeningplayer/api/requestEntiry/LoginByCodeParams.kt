/*
 * Login request pairing a mobile number with a received code and seria_no.
 */
package com.dalrator.listeningplayer.api.requestEntiry

data class LoginByCodeParams(val mobile: String, val code: String, val seria_no: String)
