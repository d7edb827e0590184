/*
 * Paints a horizontal seek track and its filled portion onto a DrawScope. Because it is a
 * (DrawScope) -> Unit, an instance can be passed where a draw lambda is expected.
 */
package com.welsavo.app.ui.screens.cast

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import kotlin.ranges.coerceIn

class SeekBarDrawer(
    val progress: Float,
    val isActive: Boolean
) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        val centerY = scope.size.height / 2f
        val startX = with(scope) { 2.dp.toPx() }
        val endX = scope.size.width - with(scope) { 2.dp.toPx() }
        // Stroke scales with height; a 10 px tall area gives a 5.5 px line.
        val strokeWidth = scope.size.height * 0.55f

        val trackColor = if (isActive) {
            Color.White.copy(alpha = 0.35f)
        } else {
            Color.White.copy(alpha = 0.18f)
        }
        val progressColor = if (isActive) {
            Color.White.copy(alpha = 0.95f)
        } else {
            Color.White.copy(alpha = 0.55f)
        }

        scope.drawLine(
            color = trackColor,
            start = Offset(startX, centerY),
            end = Offset(endX, centerY),
            strokeWidth = strokeWidth,
            cap = StrokeCap.Round
        )

        // Zero, negative or NaN progress draws no fill, and values above 1 clamp to a full bar.
        // For example, a width of 200 px at density 2 gives startX 4 and endX 196, so progress 0.5
        // ends the fill at 4 + 192 × 0.5 = 100.
        if (progress > 0f) {
            val filledEndX = startX + ((endX - startX) * progress.coerceIn(0f, 1f))
            scope.drawLine(
                color = progressColor,
                start = Offset(startX, centerY),
                end = Offset(filledEndX, centerY),
                strokeWidth = strokeWidth,
                cap = StrokeCap.Round
            )
        }
    }
}
