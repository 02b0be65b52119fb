/*
 * String keys naming persisted flags and the stored access token.
 */
package com.dalrator.listeningplayer.model

const val HAS_LOAD_DEMO_MEDIAS = "HAS_LOAD_DEMO_MEDIAS"
const val HAS_ACCESS_TOKEN = "HAS_ACCESS_TOKEN"
const val ACCESS_TOKEN = "ACCESS_TOKEN"
