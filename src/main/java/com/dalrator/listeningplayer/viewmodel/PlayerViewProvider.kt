/*
 * Lets callers obtain the StyledPlayerView that playback should render into.
 */
package com.dalrator.listeningplayer.viewmodel

import com.google.android.exoplayer2.ui.StyledPlayerView

interface PlayerViewProvider {
    fun provide(): StyledPlayerView
}
