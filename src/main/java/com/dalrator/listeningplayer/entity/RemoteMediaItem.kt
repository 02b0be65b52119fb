/*
 * Pairs a file string with an srt string, and has no data-class equality.
 */
package com.dalrator.listeningplayer.entity

class RemoteMediaItem(val file: String, val srt: String) {

}
