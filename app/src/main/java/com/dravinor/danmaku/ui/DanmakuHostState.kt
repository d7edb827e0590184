package com.dravinor.danmaku.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.Density

/**
 * The danmaku on screen and the tracks they run in. Tracks are [trackHeight] px high and made
 * when the host knows its size ([setTrackCountImpl]).
 */
class DanmakuHostState(
    val config: DanmakuConfig,
    val density: Density,
    val baseStyle: TextStyle,
    val danmakuTextMeasurer: TextMeasurer,
    val trackHeight: Int,
) {
    var paused by mutableStateOf(false)

    val floatingTracks: MutableList<FloatingTrack> = mutableListOf()
    val topTracks: MutableList<FixedDanmakuTrack> = mutableListOf()
    val bottomTracks: MutableList<FixedDanmakuTrack> = mutableListOf()

    val presentFloatingDanmaku = mutableStateListOf<FloatingDanmaku>()
    val presentFixedDanmaku = mutableStateListOf<FixedDanmaku>()

    /** Removes a fixed danmaku once its time is up. */
    private val removeFixed: (FixedDanmaku) -> Unit = { PresentDanmakuAction(this, 1)(it) }

    /** The host's frame clock: nanoseconds of frames run since the host started, paused time left out. */
    private var elapsedFrameTimeNanos = 0L
    private var hostWidth = 0
    private var hostHeight = 0

    /** Makes the tracks for a host of [width] x [height] px (once per size). */
    fun setTrackCountImpl(width: Int, height: Int) {
        if (width == hostWidth && height == hostHeight || trackHeight <= 0) return
        hostWidth = width
        hostHeight = height
        clearPresentDanmaku()
        val rows = height / trackHeight
        floatingTracks.clear()
        topTracks.clear()
        bottomTracks.clear()
        if (config.enableFloating) {
            repeat((rows * config.displayArea).toInt()) {
                floatingTracks += FloatingTrack(it, trackHeight, width, density, config.baseSpeed) { elapsedFrameTimeNanos }
            }
        }
        val fixedRows = rows / 4
        if (config.enableTop) {
            repeat(fixedRows) {
                topTracks += FixedDanmakuTrack(it, trackHeight, width, height, false, config.fixedDurationMillis, removeFixed)
            }
        }
        if (config.enableBottom) {
            repeat(fixedRows) {
                bottomTracks += FixedDanmakuTrack(it, trackHeight, width, height, true, config.fixedDurationMillis, removeFixed)
            }
        }
    }

    fun clearPresentDanmaku() {
        presentFloatingDanmaku.clear()
        presentFixedDanmaku.clear()
        floatingTracks.forEach { it.danmakuList.clear() }
        topTracks.forEach { it.clear() }
        bottomTracks.forEach { it.clear() }
    }

    /** Moves the scrolling danmaku on each frame and drops those that have left the screen. */
    suspend fun interpolateFrameLoop() {
        var last = -1L
        while (true) {
            withFrameNanos { frameTime ->
                if (last >= 0) elapsedFrameTimeNanos += frameTime - last
                last = frameTime
                presentFloatingDanmaku.forEach { it.interpolate(elapsedFrameTimeNanos) }
                presentFloatingDanmaku.removeAll { it.hasShow() }
            }
        }
    }
}
