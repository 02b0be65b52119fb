/*
 * Holds an upload URL, an upload code and download data as strings.
 */
package com.dalrator.listeningplayer.entity

data class ImportFromPcInfo(
    val upload_url: String,
    val upload_code: String,
    val download_data: String
)
