/*
 * Event key strings for login, logout, and refreshing the media list or user info.
 */
package com.dalrator.listeningplayer.model

const val ON_USER_LOGIN = "ON_LOGIN"
const val ON_USER_LOGOUT = "ON_LOGOUT"
const val REFRESH_MEDIA_LIST = "REFRESH_MEDIA_LIST"
const val REFRESH_USER_INFO = "REFERSH_USER_INFO"
