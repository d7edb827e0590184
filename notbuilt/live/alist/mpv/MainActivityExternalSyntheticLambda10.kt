/*
 * Holds two Compose states and a classId and, when called with one argument, runs the body the
 * classId picks: an animated-content enter or exit transform, a ring drawn into a DrawScope, or
 * scale and alpha set on a graphics layer. The states are read only when it is called, so each
 * call sees their current values.
 */
package live.alist.mpv

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.material3.tokens.ScrimTokens
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.ReusableGraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.unit.Dp

/** Single-argument lambda over two states; [classId] selects which body runs. */
class MainActivityExternalSyntheticLambda10(
    private val first: State<*>,
    private val second: State<*>,
    private val classId: Int,
) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? = when (classId) {
        0 -> {
            MainActivity.animatedContentEnter(first, second, value as AnimatedContentTransitionScope<*>)
        }
        1 -> {
            value as DrawScope
            // The stroke is 2 dp turned into pixels at the scope's density, so at density 3 it is
            // 6 px.
            val strokeWidth = with(value) { Dp(2f).toPx() }
            val color = (first.value as Color).value
            val rPx = with(value) { (ScrimTokens.IconSize / 2f).toPx() }
            // A stroke is centred on its radius, so half the stroke width comes off the radius to
            // keep the ring inside the half-icon bound. With a 6 px stroke the ring's centre line
            // sits 3 px in.
            val rPx2 = strokeWidth / 2f
            value.drawCircle(
                color = Color(color), radius = rPx - rPx2,
                style = Stroke(strokeWidth)
            )
            // The inner disc is drawn only when second holds a positive Dp. At zero or below, only
            // the outline is drawn.
            if ((second.value as Dp).value > 0) {
                value.drawCircle(
                    color = first.value as Color,
                    radius = with(value) { (second.value as Dp).toPx() } - rPx2,
                    style = Fill
                )
            }
            Unit
        }
        2 -> {
            value as GraphicsLayerScope
            val scale = (first.value as Number).toFloat()
            (value as ReusableGraphicsLayerScope).apply {
                this.scaleX = scale
                scaleY = (first.value as Number).toFloat()
                alpha = (second.value as Number).toFloat()
            }
            Unit
        }
        else -> {
            // Every classId other than 0, 1 and 2 ends up here.
            MainActivity.animatedContentExit(first, second, value as AnimatedContentTransitionScope<*>)
        }
    }
}
