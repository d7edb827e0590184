/*
 * Measures a danmaku's text twice in its style, once as filled text and once as a stroked outline,
 * so its width and height are known before it is placed. draw paints the outline and then the fill
 * at the same top-left corner.
 */
package com.dravinor.danmaku.ui

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextMeasurer
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.drawText
import com.dravinor.danmaku.api.Danmaku

/** A danmaku laid out in its style, ready to draw: its size is known before it is placed. */
class StyledDanmaku(
    val danmaku: Danmaku,
    measurer: TextMeasurer,
    baseStyle: TextStyle,
    style: DanmakuStyle,
    enableColor: Boolean,
) {
    /**
     * OR-ing in the 0xFF000000 alpha byte makes the danmaku's color fully opaque before the
     * style's alpha is applied; with color disabled every danmaku is white.
     */
    private val color = if (enableColor) Color(0xFF000000.toInt() or danmaku.color) else Color.White
    /**
     * Single line with no wrapping, so the measured width is the whole text run.
     */
    private val fill: TextLayoutResult = measurer.measure(
        danmaku.text,
        baseStyle.copy(fontSize = style.fontSize, fontWeight = style.fontWeight, color = color.copy(alpha = style.alpha)),
        softWrap = false,
        maxLines = 1,
    )
    /**
     * Same font size and weight as the fill, so both layouts place glyphs alike and the outline
     * lines up with the fill.
     */
    private val outline: TextLayoutResult = measurer.measure(
        danmaku.text,
        baseStyle.copy(
            fontSize = style.fontSize,
            fontWeight = style.fontWeight,
            color = style.strokeColor.copy(alpha = style.alpha),
            drawStyle = Stroke(style.strokeWidth),
        ),
        softWrap = false,
        maxLines = 1,
    )

    val danmakuWidth: Int get() = fill.size.width
    val danmakuHeight: Int get() = fill.size.height

    /** Draws the text with its top-left corner at the positions read now. */
    fun draw(scope: DrawScope, screenPosX: () -> Float, screenPosY: () -> Float) {
        val topLeft = Offset(screenPosX(), screenPosY())
        // The outline goes first so the fill paints over it where they overlap.
        scope.drawText(outline, topLeft = topLeft)
        scope.drawText(fill, topLeft = topLeft)
    }

    /**
     * Equality and hash go by the wrapped danmaku only, so the same danmaku laid out in two styles
     * counts as equal.
     */
    override fun equals(other: Any?): Boolean = other is StyledDanmaku && danmaku == other.danmaku

    override fun hashCode(): Int = danmaku.hashCode()
}
