/*
 * Read-only holder of one course's media, subtitle, waveform and naming fields; only fulltext may
 * be null.
 */
package com.dalrator.listeningplayer.model

class CoursePlayItem(
    val file_url: String,
    val srt_url: String,
    val wave_data: List<Int>,
    val type: String,
    val duration: Long,
    val course_name: String,
    val course_id: String,
    val fulltext: String?
)
