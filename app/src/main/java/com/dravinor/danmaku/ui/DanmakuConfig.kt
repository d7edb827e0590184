package com.dravinor.danmaku.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/** How danmaku text looks: size, weight, opacity and outline. */
data class DanmakuStyle(
    val fontSize: TextUnit = 18.sp,
    val fontWeight: FontWeight = FontWeight.SemiBold,
    val alpha: Float = 0.8f,
    val strokeColor: Color = Color.Black,
    val strokeWidth: Float = 3f,
    val shadowOffset: Offset = Offset.Zero,
) {
    companion object {
        val Default = DanmakuStyle()
    }
}

/**
 * How danmaku play: their [style], the scrolling speed (dp per second, longer text a little
 * faster), how long fixed ones stay, the share of the screen height scrolling ones use, and
 * whether their own colours are shown (else white).
 */
data class DanmakuConfig(
    val style: DanmakuStyle = DanmakuStyle.Default,
    val baseSpeed: Float = 120f,
    val fixedDurationMillis: Long = 5_000L,
    val displayArea: Float = 1f,
    val enableColor: Boolean = true,
    val enableTop: Boolean = true,
    val enableBottom: Boolean = true,
    val enableFloating: Boolean = true,
) {
    companion object {
        val Default = DanmakuConfig()
    }
}

val DefaultDanmakuStyle: DanmakuStyle get() = DanmakuStyle.Default

val DefaultDanmakuConfig: DanmakuConfig get() = DanmakuConfig.Default
