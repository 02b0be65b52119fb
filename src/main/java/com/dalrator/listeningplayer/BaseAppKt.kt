/*
 * Holds app-wide constants, a log tag and four web page addresses, under the Java class name
 * BaseAppKt.
 */
@file:JvmName("BaseAppKt")

package com.dalrator.listeningplayer

const val TAG = "sck220"
const val privacy_policy_url = "https://api.player.example/static/privacy.html"
const val user_agreement_url = "https://api.player.example/static/service.html"
const val course_web_url = "http://course.player.example/"
const val fire_vip_url = "http://vip.player.example/"
