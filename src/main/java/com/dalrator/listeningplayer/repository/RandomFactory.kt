/*
 * Function object that creates a new java.util.Random on every invocation.
 */
package com.dalrator.listeningplayer.repository

import java.util.Random

internal object RandomFactory : () -> Random by { Random() }
