/*
 * A clip shape covering the whole box except a circular hole, whose radius grows linearly with
 * progress for a reveal effect. Progress 0 leaves the full rectangle. Progress 1 makes the hole
 * 10% wider than the distance to the farthest corner, so nothing stays covered.
 */
package live.alist.mpv.ui.theme

import android.graphics.Path
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Outline
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.graphics.asComposePath
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.LayoutDirection

internal class CircularRevealShape(
  private val progress: Float,
  private val center: Offset,
  private val containerSize: Size,
) : Shape {

  /**
   * Whichever corner is farthest sets the radius needed to cover the box. For a 100×50 box centred
   * at (0,0) this is hypot(100, 50) ≈ 111.8.
   */
  private fun longestDistanceToCorner(size: Size, center: Offset): Float {
    val cx = center.x
    val cy = center.y
    val d1 = kotlin.math.hypot(cx.toDouble(), cy.toDouble()).toFloat()
    val d2 = kotlin.math.hypot((size.width - cx).toDouble(), cy.toDouble()).toFloat()
    val d3 = kotlin.math.hypot(cx.toDouble(), (size.height - cy).toDouble()).toFloat()
    val d4 = kotlin.math.hypot((size.width - cx).toDouble(), (size.height - cy).toDouble()).toFloat()
    return maxOf(d1, d2, d3, d4)
  }

  override fun createOutline(
    size: Size,
    layoutDirection: LayoutDirection,
    density: Density,
  ): Outline {
    // Offset.Zero counts as "no centre given", so the reveal starts from the middle of the box. As
    // a result, a reveal cannot start from the exact top-left corner.
    val resolvedCenter = if (center == Offset.Zero) {
      Offset(size.width / 2f, size.height / 2f)
    } else {
      center
    }
    val cx = resolvedCenter.x
    val cy = resolvedCenter.y
    // The 1.1 margin makes sure the corners are passed, not just touched, at progress 1.
    val radius = longestDistanceToCorner(size, resolvedCenter) * 1.1f * progress

    // The circle is wound opposite to the rectangle, so it cuts a hole out of it
    val path = Path().apply {
      addRect(0f, 0f, size.width, size.height, Path.Direction.CW)
      addCircle(cx, cy, radius, Path.Direction.CCW)
    }
    return Outline.Generic(path.asComposePath())
  }
}
