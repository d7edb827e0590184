package com.dravinor.danmaku.ui

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp

/**
 * The speed (px/s) of a scrolling danmaku [width] px wide: [baseSpeed] dp/s, a little faster for
 * longer text so that long ones don't stay on screen much longer than short ones.
 */
fun calculateLengthBasedSpeed(width: Int, density: Density, baseSpeed: Float): Float =
    with(density) { baseSpeed.dp.toPx() } * (1f + width / with(density) { 1000.dp.toPx() })

/** A danmaku scrolling right to left on track [trackIndex], placed at frame time [placeFrameTimeNanos]. */
class FloatingDanmaku(
    val danmaku: StyledDanmaku,
    private val placeFrameTimeNanos: Long,
    trackIndex: Int,
    trackHeight: Int,
    trackWidth: Int,
    density: Density,
    baseSpeedPxPerSecond: Float,
) {
    /** It starts just off the right edge. */
    val placePosition: Float = trackWidth.toFloat()
    val speedPxPerSecond: Float = calculateLengthBasedSpeed(danmaku.danmakuWidth, density, baseSpeedPxPerSecond)
    var screenPosX by mutableFloatStateOf(placePosition)
        private set
    val screenPosY: Float = (trackIndex * trackHeight).toFloat()

    /** Moves it to where it is at frame time [frameTimeNanos]. */
    fun interpolate(frameTimeNanos: Long) {
        screenPosX = placePosition - speedPxPerSecond * (frameTimeNanos - placeFrameTimeNanos) / 1_000_000_000f
    }

    /** True once it has left the screen on the left. */
    fun hasShow(): Boolean = screenPosX + danmaku.danmakuWidth < 0
}

/** A danmaku fixed at a place for a while. */
class FixedDanmaku(
    val danmaku: StyledDanmaku,
    val screenPosX: Float,
    val screenPosY: Float,
    val placeTimeMillis: Long,
)

/** A row of scrolling danmaku; [elapsedFrameTimeNanos] is the host's frame clock. */
class FloatingTrack(
    val trackIndex: Int,
    val trackHeight: Int,
    val trackWidth: Int,
    val density: Density,
    val baseSpeedPxPerSecond: Float,
    val elapsedFrameTimeNanos: () -> Long,
) {
    val danmakuList: MutableList<FloatingDanmaku> = mutableListOf()

    /** The gap kept between two danmaku on the track. */
    val safeSeparation: Float = with(density) { 24.dp.toPx() }
}

/**
 * A row at the top ([fromBottom] false) or bottom that shows one fixed danmaku at a time, for
 * [durationMillis]; [onRemove] takes it off the screen.
 */
class FixedDanmakuTrack(
    val trackIndex: Int,
    val trackHeight: Int,
    val trackWidth: Int,
    val hostHeight: Int,
    val fromBottom: Boolean,
    private val durationMillis: Long,
    private val onRemove: (FixedDanmaku) -> Unit,
) {
    private var current: FixedDanmaku? = null

    /** Places [danmaku] centred on this track if it is free; null if it is taken. */
    fun tryPlace(danmaku: StyledDanmaku): FixedDanmaku? {
        if (current != null) return null
        val y = if (fromBottom) hostHeight - (trackIndex + 1) * trackHeight else trackIndex * trackHeight
        return FixedDanmaku(danmaku, (trackWidth - danmaku.danmakuWidth) / 2f, y.toFloat(), System.currentTimeMillis())
            .also { current = it }
    }

    /** Frees the track once its danmaku has been shown long enough. */
    fun tick() {
        val shown = current ?: return
        if (System.currentTimeMillis() - shown.placeTimeMillis >= durationMillis) {
            current = null
            onRemove(shown)
        }
    }

    fun clear() {
        current = null
    }
}
