/*
 * Draws two Compose Canvas icons for player controls: an A/B loop badge and a play/pause toggle.
 * AbLoopIcon builds two overlapping circle paths and intersects them into a lens. It clips to that
 * lens to hatch it with diagonal lines, then strokes both rings and places the letters through the
 * native Android canvas via drawLabel. AnimatedPlayPauseIcon drives one boolean transition into
 * six floats that feed two stacked canvases: one draws the rounded triangle, the other draws two
 * rounded bars whose spacing follows morphProgress. Every size is a fraction of the canvas, so the
 * icons scale with whatever size the caller's modifier gives.
 */
package live.alist.mpv.ui.player.controls.components

import android.graphics.Paint
import android.graphics.Typeface
import androidx.compose.animation.core.FastOutSlowInEasing
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.tween
import androidx.compose.animation.core.updateTransition
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LocalContentColor
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathOperation
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.clipPath
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.unit.dp
import kotlin.math.min

/**
 * Geometry is based on side, the smaller canvas dimension, so a non-square box still gets round
 * circles centred in it.
 */
@Composable
fun AbLoopIcon(
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current,
    aSet: Boolean = true,
    bSet: Boolean = true,
    labelA: String = "A",
    labelB: String = "B"
) {
    // 两个相交的圆环表示 A/B 循环，重叠区域以斜线填充。aSet/bSet 只影响斜线的透明度。
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        // The 1.dp padding shrinks the drawing area, so size below is already inset on every edge.
        Canvas(modifier = Modifier.fillMaxSize().padding(1.dp)) {
            val side = min(size.width, size.height)
            // A zero-sized layout has nothing to draw, so the lambda exits before any path is
            // built.
            if (side <= 0f) return@Canvas

            // --- 根据 aSet 和 bSet 的状态调整透明度 ---
            // 如果两段区间都已设置，呈现高亮状态（0.88f）
            val alphaFactor = if (aSet && bSet) 0.88f else 0.62f

            val iconColor = color.tintWith(alphaFactor)

            val center = Offset(size.width / 2f, size.height / 2f)
            // Worked example for side 100: the centres sit 18 left and right of the middle, the
            // radius is 27, strokes are 6.5 wide and text is 22. The circles therefore overlap
            // across an 18-wide lens (2 × 27 − 36).
            val radiusOffset = side * 0.36f / 2f
            val strokeWidth = side * 0.065f
            val textSize = side * 0.22f
            val outerScale = 0.54f

            val outerRadius = side * outerScale / 2f
            // midGap pushes each letter outward from its circle's centre, 5.4 at side 100, away
            // from the hatched overlap; letterGap lifts it slightly.
            val midGap = outerRadius * 0.2f
            val letterGap = outerRadius * 0.04f

            val circleACenter = Offset(center.x - radiusOffset, center.y)
            val circleBCenter = Offset(center.x + radiusOffset, center.y)

            val pathA = Path().apply {
                addOval(
                    Rect(
                        left = circleACenter.x - outerRadius,
                        top = circleACenter.y - outerRadius,
                        right = circleACenter.x + outerRadius,
                        bottom = circleACenter.y + outerRadius
                    )
                )
            }
            val pathB = Path().apply {
                addOval(
                    Rect(
                        left = circleBCenter.x - outerRadius,
                        top = circleBCenter.y - outerRadius,
                        right = circleBCenter.x + outerRadius,
                        bottom = circleBCenter.y + outerRadius
                    )
                )
            }
            // The intersection of the two ovals is the lens where both rings overlap, and it
            // becomes the clip for the stripes.
            val outlinePath = Path().apply {
                op(pathA, pathB, PathOperation.Intersect)
            }

            // 在两圆重叠区域内绘制斜向条纹
            val stripeWidth = side * 0.018f
            val stripeGap = side * 0.03f
            clipPath(outlinePath) {
                // Lines run at 45 degrees from (offset, 0) to (offset + height, height). Starting
                // at minus height and stopping past width plus height lets the stripes cover every
                // corner of the canvas, and the clip keeps only the lens part.
                var offset = -size.height
                while (offset < size.width + size.height) {
                    drawLine(
                        color = iconColor,
                        start = Offset(offset, 0f),
                        end = Offset(size.height + offset, size.height),
                        strokeWidth = stripeWidth,
                        cap = StrokeCap.Round
                    )
                    // Stripe pitch is stroke width plus gap, 4.8 at side 100.
                    offset += stripeWidth + stripeGap
                }
            }

            // Rings are stroked after the stripes, so their outlines cover the rounded stripe ends
            // at the lens edge.
            drawCircle(
                color = color,
                radius = outerRadius,
                center = circleACenter,
                style = Stroke(width = strokeWidth)
            )
            drawCircle(
                color = color,
                radius = outerRadius,
                center = circleBCenter,
                style = Stroke(width = strokeWidth)
            )

            // Labels are drawn last, so the text sits above both rings and the stripes.
            drawLabel(
                text = labelA,
                center = circleACenter,
                color = color,
                textSize = textSize,
                dx = -midGap,
                textPad = letterGap,
                canvas = drawContext.canvas.nativeCanvas
            )
            drawLabel(
                text = labelB,
                center = circleBCenter,
                color = color,
                textSize = textSize,
                dx = midGap,
                textPad = letterGap,
                canvas = drawContext.canvas.nativeCanvas
            )
        }
    }
}

/**
 * Draws text centred horizontally at center.x + dx. Subtracting half of ascent plus descent
 * (ascent is negative) moves the baseline so the glyphs centre vertically on center.y, and textPad
 * then raises them a little more. A new Paint is built on each call.
 */
private fun DrawScope.drawLabel(
    text: String,
    center: Offset,
    color: Color,
    textSize: Float,
    dx: Float,
    textPad: Float,
    canvas: android.graphics.Canvas
) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        this.color = color.toArgb()
        this.textSize = textSize
        this.typeface = Typeface.create("sans-serif-medium", Typeface.NORMAL)
        this.textAlign = Paint.Align.CENTER
    }
    val metrics = paint.fontMetrics
    canvas.drawText(
        text,
        center.x + dx,
        center.y - textPad - (metrics.ascent + metrics.descent) / 2f,
        paint
    )
}

// 辅助扩展：将原始颜色按比例压暗透明度返回
private fun Color.tintWith(alphaFactor: Float): Color {
    // The factor multiplies the existing alpha rather than replacing it, so a half-transparent
    // colour with factor 0.62 ends at 0.31.
    return this.copy(alpha = this.alpha * alphaFactor)
}

/**
 * Both canvases are always composed on top of each other in the Box; the transition cross-fades
 * them with alpha instead of swapping content.
 */
@Composable
fun AnimatedPlayPauseIcon(
    playing: Boolean,
    modifier: Modifier = Modifier,
    color: Color = LocalContentColor.current
) {
    // All six values come from one transition with the same 260 ms tween, so fade, scale, rotation
    // and bar spacing start and finish together.
    val transition = updateTransition(targetState = playing, label = "play_pause_icon")
    val barAnimationSpec = tween<Float>(durationMillis = 260, easing = FastOutSlowInEasing)
    // When playing is true, the triangle fades out while shrinking to 0.82 and turning −12
    // degrees, and the bars fade in at full scale and full spread; when it is false, the reverse
    // happens.
    val playAlpha by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) 0f else 1f
    }
    val playScale by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) 0.82f else 1f
    }
    val playRotation by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) -12f else 0f
    }
    val pauseAlpha by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) 1f else 0f
    }
    val pauseScale by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) 1f else 0.82f
    }
    val morphProgress by transition.animateFloat(transitionSpec = { barAnimationSpec }) {
        if (it) 1f else 0f
    }

    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = playScale,
                    scaleY = playScale,
                    alpha = playAlpha,
                    rotationZ = playRotation
                )
        ) {
            drawPlayTriangle(color)
        }
        Canvas(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer(
                    scaleX = pauseScale,
                    scaleY = pauseScale,
                    alpha = pauseAlpha
                )
        ) {
            drawPauseToPlayMaximo(morphProgress, color)
        }
    }
}

/**
 * Coordinates are fractions of width and height taken independently, so the triangle stretches
 * with a non-square canvas. The left edge lies at x 0.3, the tip at (0.83, 0.5), and each
 * quadratic rounds one corner.
 */
private fun DrawScope.drawPlayTriangle(color: Color) {
    val roundedPlayPath = Path().apply {
        moveTo(size.width * 0.34f, size.height * 0.2f)
        quadraticTo(
            size.width * 0.3f,
            size.height * 0.24f,
            size.width * 0.3f,
            size.height * 0.31f
        )
        lineTo(size.width * 0.3f, size.height * 0.69f)
        quadraticTo(
            size.width * 0.3f,
            size.height * 0.76f,
            size.width * 0.34f,
            size.height * 0.8f
        )
        lineTo(size.width * 0.76f, size.height * 0.56f)
        quadraticTo(
            size.width * 0.83f,
            size.height * 0.52f,
            size.width * 0.83f,
            size.height * 0.5f
        )
        // The tip is rounded by two quadratics meeting at (0.83, 0.5), and close draws the top
        // edge back to the start at (0.34, 0.2).
        quadraticTo(
            size.width * 0.83f,
            size.height * 0.48f,
            size.width * 0.76f,
            size.height * 0.44f
        )
        close()
    }
    drawPath(roundedPlayPath, color)
}

/**
 * Only the horizontal position of the two bars changes with morphProgress; their size and corner
 * shape stay fixed.
 */
private fun DrawScope.drawPauseToPlayMaximo(morphProgress: Float, color: Color) {
    val baseBarWidth = size.width * 0.18f
    val baseBarHeight = size.height * 0.58f
    // centerY is the top edge that centres the bar vertically: 21 at height 100 with a 58-high
    // bar.
    val centerY = (size.height - baseBarHeight) / 2f
    // gap runs from 0.015 of the width at progress 0 to 0.125 at progress 1.
    val gap = (morphProgress * 0.11f + 0.015f) * size.width

    // leftX is the centre of the left bar, while rightX is already the left edge of the right bar,
    // so the bar centres sit at the middle minus and plus gap. At width 100 and progress 1, the
    // 18-wide bars span 29.5–47.5 and 53.5–71.5. At progress 0 they span 39.5–57.5 and 42.5–60.5,
    // overlapping into one block.
    val leftX = size.width / 2f - gap
    val rightX = size.width / 2f + gap - baseBarWidth / 2f
    val cornerRadius = CornerRadius(baseBarWidth * 0.7f, baseBarWidth * 0.7f)

    drawRoundRect(
        color = color,
        topLeft = Offset(leftX - baseBarWidth / 2f, centerY),
        size = Size(baseBarWidth, baseBarHeight),
        cornerRadius = cornerRadius
    )
    drawRoundRect(
        color = color,
        topLeft = Offset(rightX, centerY),
        size = Size(baseBarWidth, baseBarHeight),
        cornerRadius = cornerRadius
    )
}
