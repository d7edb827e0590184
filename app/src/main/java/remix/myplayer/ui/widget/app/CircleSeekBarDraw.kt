/*
 * Draws a circular seek bar in three layers: a faint full ring, an arc showing the progress
 * fraction, and a filled thumb at the arc's end. Each draw also writes the canvas center and size
 * into the two MutableStates. Code holding those same states can then read the geometry of the
 * most recent draw.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.runtime.MutableState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp
import kotlin.math.cos
import kotlin.math.sin

class CircleSeekBarDraw(
    private val color: Color,
    private val strokeWidth: Dp,
    private val progress: Int,
    private val progressMax: Int,
    private val thumbRadius: Dp,
    private val canvasCenter: MutableState<Offset>,
    private val canvasSize: MutableState<Size>,
) : Function1<DrawScope, kotlin.Unit> {

    override operator fun invoke(scope: DrawScope) {
        scope.apply {
            val canvasWidth = size.width
            val canvasHeight = size.height
            // Written on every draw pass, so anything reading these states sees the latest layout
            // rather than a stale size.
            canvasCenter.value = Offset(center.x, center.y)
            canvasSize.value = Size(canvasWidth, canvasHeight)
            drawCircle(
                color = color.copy(alpha = 0.24f),
                style = Stroke(width = strokeWidth.toPx())
            )

            // Starts at -90 degrees (twelve o'clock) and sweeps clockwise; for example, progress
            // 30 of progressMax 120 gives 360 * 30 / 120 = 90 degrees, ending at three o'clock.
            drawArc(
                color = color,
                startAngle = -90f,
                sweepAngle = (360.0 * progress.toDouble() / progressMax.toDouble()).toFloat(),
                useCenter = false,
                style = Stroke(
                    width = strokeWidth.toPx(),
                    cap = StrokeCap.Round,
                )
            )

            // Thumb sits on the ring at the angle of the current progress
            val radians = 2.0 * Math.PI * (progress / progressMax.toDouble())
            // Half the canvas width is the radius for both axes; with 30 of 120, radians is pi/2,
            // sin is 1 and cos is 0, so the thumb lands at (center.x + width/2, center.y).
            val transX = center.x + (canvasWidth / 2.0 * sin(radians)).toFloat()
            val transY = center.y + (-(canvasWidth / 2.0) * cos(radians)).toFloat()
            drawCircle(
                color = color,
                radius = thumbRadius.toPx(),
                center = Offset(transX, transY),
                style = Fill
            )
        }
    }

}
