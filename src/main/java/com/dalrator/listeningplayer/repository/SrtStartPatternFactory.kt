/*
 * Function object that compiles a new Pattern for one or more digits on each call.
 */
package com.dalrator.listeningplayer.repository

import java.util.regex.Pattern

internal object SrtStartPatternFactory : () -> Pattern by { Pattern.compile("\\d+") }
