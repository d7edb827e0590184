/*
 * Keeps one shared instance of each small composable body used by the network image viewer. They
 * cover icons for close, slideshow, save, previous and next, and the labels for a slideshow
 * interval dialog: cancel, custom seconds, an example-value hint, start and a slideshow title.
 * Each is created once, at object initialisation, and read from these fields instead of being
 * rebuilt on every composition. Only the left-arrow icon holds mutable state, its cached vector.
 */
package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.PathFillType
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.graphics.vector.path
import androidx.compose.ui.unit.dp

object `ComposableSingletons$NetworkImageViewerKt` {
  /**
   * The fixed key identifies this lambda's group to the Compose runtime. With tracked false, the
   * runtime does not follow this instance for invalidation, which suits a body that captures
   * nothing changeable.
   */
  internal val `lambda$971951434`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = 971951434,
    tracked = false,
  ) @Composable {
    Icon(
      imageVector = Icons.Filled.Close,
      contentDescription = "Close",
      tint = Color.White
    )
  }

  internal val `lambda$1072027201`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = 1072027201,
    tracked = false,
  ) @Composable {
    Icon(
      imageVector = Icons.Filled.PlayArrow,
      contentDescription = "Slideshow",
      tint = Color.White
    )
  }

  /**
   * The extra Any? parameter receives a RowScope, so this body fits row-based content slots such
   * as a button's label. It ignores that receiver and only emits text meaning "Cancel".
   */
  internal val `lambda$831915642`: (Any?, Composer, Int) -> Any? = composableLambdaInstance(
    key = 831915642,
    tracked = false,
  ) @Composable { _: RowScope ->
    Text(text = "取消")
  }

  internal val `lambda$_1758489692`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = -1758489692,
    tracked = false,
  ) @Composable {
    Text(text = "自定义秒数")
  }

  /**
   * Hint text meaning "for example 12", showing a whole number of seconds as the expected input.
   */
  internal val `lambda$_176137627`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = -176137627,
    tracked = false,
  ) @Composable {
    Text(text = "例如 12")
  }

  internal val `lambda$_1859592772`: (Any?, Composer, Int) -> Any? = composableLambdaInstance(
    key = -1859592772,
    tracked = false,
  ) @Composable { _: RowScope ->
    Text(text = "开始")
  }

  internal val `lambda$_2083377195`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = -2083377195,
    tracked = false,
  ) @Composable {
    Text(text = "幻灯片播放")
  }

  internal val `lambda$_104653256`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = -104653256,
    tracked = false,
  ) @Composable {
    Icon(Icons.Filled.Download, "Save", tint = Color.White)
  }

  // Built once and reused across recompositions
  private var keyboardArrowLeft: ImageVector? = null

  /**
   * On the first composition, keyboardArrowLeft is null, so the vector is built and stored through
   * also. Every later composition reuses the stored ImageVector instead of rebuilding the path.
   */
  internal val `lambda$_1692937948`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = -1692937948,
    tracked = false,
  ) @Composable {
    Icon(
      imageVector = keyboardArrowLeft ?: ImageVector.Builder(
        name = "Filled.KeyboardArrowLeft",
        defaultWidth = 24.0.dp,
        defaultHeight = 24.0.dp,
        viewportWidth = 24.0f,
        viewportHeight = 24.0f
      ).apply {
        // The path is filled black with the non-zero rule and no stroke. Icon's white tint
        // recolours it on screen.
        path(
          fill = SolidColor(Color.Black),
          stroke = null,
          strokeLineWidth = 0.0f,
          strokeLineCap = StrokeCap.Butt,
          strokeLineJoin = StrokeJoin.Miter,
          strokeLineMiter = 4.0f,
          pathFillType = PathFillType.NonZero
        ) {
          // Traces a left-pointing chevron in the 24 by 24 viewport. It starts at (15.41, 16.59)
          // and runs to (10.83, 12), then (15.41, 7.41), (14, 6), the tip at (8, 12), then (14,
          // 18). The last step returns to (15.41, 16.59) before close.
          moveTo(15.41f, 16.59f)
          lineTo(10.83f, 12.0f)
          lineToRelative(4.58f, -4.59f)
          lineTo(14.0f, 6.0f)
          lineToRelative(-6.0f, 6.0f)
          lineToRelative(6.0f, 6.0f)
          lineToRelative(1.41f, -1.41f)
          close()
        }
      }.build().also { keyboardArrowLeft = it },
      contentDescription = "Previous",
      tint = Color.White
    )
  }

  internal val `lambda$484673549`: (Composer, Int) -> Any? = composableLambdaInstance(
    key = 484673549,
    tracked = false,
  ) @Composable {
    Icon(
      imageVector = Icons.Filled.KeyboardArrowRight,
      contentDescription = "Next",
      tint = Color.White
    )
  }
}
