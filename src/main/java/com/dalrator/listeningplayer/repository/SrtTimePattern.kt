/*
 * Compiles a new pattern on each call, matching timestamps such as 00:01:02,500 or 00:01:02.500.
 */
package com.dalrator.listeningplayer.repository

import java.util.regex.Pattern

object SrtTimePattern : () -> Pattern {
    override fun invoke(): Pattern {
        return Pattern.compile("\\d+:\\d+:\\d+[.,]\\d+")
    }
}
