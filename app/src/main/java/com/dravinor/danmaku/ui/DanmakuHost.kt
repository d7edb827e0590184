/*
 * Hosts the danmaku layer in Compose. The effect is keyed on the state and its paused flag, so
 * each change of paused cancels and relaunches interpolateWhileRunning and runTracks. The canvas
 * size builds the tracks, and each frame is drawn by a remembered PresentDanmakuAction.
 */
package com.dravinor.danmaku.ui

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import kotlinx.coroutines.launch

/** Draws the danmaku of [state] over its area and runs them while not paused. */
@Composable
fun DanmakuHost(state: DanmakuHostState, modifier: Modifier = Modifier) {
    LaunchedEffect(state, state.paused) {
        launch { state.interpolateWhileRunning() }
        state.runTracks()
    }
    val draw = remember(state) { PresentDanmakuAction(state, 0) }
    Canvas(modifier.onSizeChanged { state.setTrackCountImpl(it.width, it.height) }) {
        draw(this)
    }
}
