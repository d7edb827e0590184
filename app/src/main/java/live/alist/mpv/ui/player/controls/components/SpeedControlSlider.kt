/*
 * Two Compose composables show the player's playback speed: a pill-shaped chip with a fast-forward
 * icon, and a wider panel that lays eight fixed presets as labels over a 280 dp dotted track. Both
 * format their numbers through the private format helper, so labels read like "1.5x" or "2x".
 * Neither takes a callback or holds state; they only draw the speed passed in, so the caller must
 * recompose them when the speed changes. The panel marks a preset as current when it lies within
 * 0.05 of the speed.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.BorderStroke
import androidx.compose.animation.animateContentSize
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FastForward
import androidx.compose.ui.graphics.vector.rememberVectorPainter
import kotlin.math.abs
import live.alist.mpv.R
import live.alist.mpv.ui.theme.spacing

/**
 * Compact speed indicator used in the controls row (e.g. "2x").
 */
@Composable
fun CompactSpeedIndicator(
  speed: Float,
  modifier: Modifier = Modifier,
) {
  // Compose clamps each corner to half the shorter side, so 100 dp turns any short row into a full
  // pill.
  val shape = RoundedCornerShape(100.dp)
  val border = BorderStroke(
    1.dp,
    MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
  )
  val spacing = MaterialTheme.spacing

  // The background and border are applied before the padding, so both follow the same pill outline
  // and the padding stays inside it.
  Row(
    modifier = modifier
      .background(
        color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f),
        shape = shape,
      )
      .border(border = border, shape = shape) // add subtle border
      .padding(horizontal = spacing.small, vertical = spacing.extraSmall),
    horizontalArrangement = Arrangement.Center,
    verticalAlignment = Alignment.CenterVertically,
  ) {
    Icon(
      painter = rememberVectorPainter(Icons.Filled.FastForward),
      contentDescription = null, // decorative
      modifier = Modifier.size(16.dp), // align with text size
      tint = MaterialTheme.colorScheme.onSurface, // tonal color
    )
    // For example, a speed of 1.25 shows "1.25x" and 2.0 shows "2x".
    Text(
      text = "${format(speed)}x",
      modifier = Modifier.padding(start = 4.dp),
      color = MaterialTheme.colorScheme.onSurface,
      fontSize = 14.sp,
      fontWeight = FontWeight.Bold,
      style = MaterialTheme.typography.bodyLarge,
    )
  }
}

/**
 * Panel showing the preset speeds as labels above a dotted track, with the
 * current speed highlighted and a "playing" line at the bottom.
 */
@Composable
fun SpeedControlSlider(
  speed: Float,
  modifier: Modifier = Modifier,
) {
  // Predefined speed values
  val speeds = listOf(0.25f, 0.5f, 1.0f, 1.5f, 2.0f, 2.5f, 3.0f, 4.0f)

  // Index of the preset matching the current speed (first one if none matches)
  val currentIndex = speeds.indexOfFirst { abs(it - speed) < 0.05f }
    .coerceIn(0, speeds.lastIndex)

  // Colors
  val activeColor = MaterialTheme.colorScheme.primary
  val inactiveColor = MaterialTheme.colorScheme.onSurface
  val spacing = MaterialTheme.spacing

  val shape = RoundedCornerShape(12.dp)

  Surface(
    modifier = modifier
      .animateContentSize(),
    shape = shape,
    color = MaterialTheme.colorScheme.surfaceContainer.copy(alpha = 0.55f),
    contentColor = MaterialTheme.colorScheme.onSurface,
    border = BorderStroke(
      width = 1.dp,
      color = MaterialTheme.colorScheme.outlineVariant.copy(alpha = 0.4f),
    ),
  ) {
    // Compact layout: labels on top, fixed height for the track, centered playing text at bottom
    Box(
      modifier = Modifier.padding(
        horizontal = spacing.medium,
        vertical = spacing.small,
      ),
      contentAlignment = Alignment.Center,
    ) {
      Column(
        // tighter vertical spacing between labels, line, and bottom text
        verticalArrangement = Arrangement.spacedBy(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
      ) {
        // Labels
        Row(
          modifier = Modifier.width(280.dp),
          horizontalArrangement = Arrangement.SpaceBetween,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // Each label runs its own 0.05 test instead of reading currentIndex. A speed such as
          // 1.75 therefore highlights no label, even though the track treats index 0 as current.
          speeds.forEach { speedValue ->
            val isSelected = abs(speed - speedValue) < 0.05f
            Text(
              text = "${format(speedValue)}x",
              color = if (isSelected) activeColor else inactiveColor.copy(alpha = 0.7f),
              fontSize = if (isSelected) 13.sp else 10.sp,
              fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal,
            )
          }
        }

        // Track: a horizontal line with circles
        Canvas(
          modifier = Modifier
            .width(280.dp)
            .height(3.dp), // thin track
        ) {
          val width = size.width
          // The stroke is as thick as the canvas is tall, so the track fills it, and the round
          // caps reach half a stroke past each end.
          val lineHeight = 3.dp.toPx()
          val y = size.height / 2
          // Seven gaps span the width, so dot i sits at i times step, running from the left edge
          // to the right edge. At 280 dp each step is 40 dp, and a speed of 2.0 (index 4) ends its
          // progress at 160 dp.
          val step = width / (speeds.size - 1)

          // Draw line
          drawLine(
            color = inactiveColor.copy(alpha = 0.35f),
            start = Offset(0f, y),
            end = Offset(width, y),
            strokeWidth = lineHeight,
            cap = StrokeCap.Round,
          )

          // Draw progress
          val progressWidth = currentIndex * step
          // The progress line is drawn after the grey base line so it paints over it. At index 0
          // its length is zero, so only the round cap shows.
          drawLine(
            color = activeColor,
            start = Offset(0f, y),
            end = Offset(progressWidth, y),
            strokeWidth = lineHeight,
            cap = StrokeCap.Round,
          )

          // Dots up to and including currentIndex take the active color. With an off-preset speed,
          // only the first dot lights, because the index fell back to 0.
          speeds.forEachIndexed { i, _ ->
            drawCircle(
              color = if (i <= currentIndex) activeColor else inactiveColor.copy(alpha = 0.7f),
              radius = 2.5.dp.toPx(),
              center = Offset(i * step, y),
            )
          }
        }

        // Playing message centered at bottom
        Row(
          horizontalArrangement = Arrangement.Center,
          verticalAlignment = Alignment.CenterVertically,
        ) {
          // The icon has no tint, so it takes the Surface's content color.
          Icon(
            painter = rememberVectorPainter(Icons.Filled.FastForward),
            contentDescription = null,
            modifier = Modifier.size(16.dp), // match CompactSpeedIndicator
          )
          // The raw float goes through the string resource's own format pattern rather than
          // through format, so its digits follow that pattern.
          Text(
            text = stringResource(R.string.current_speed_playing_format, speed),
            modifier = Modifier.padding(start = 4.dp),
            // SpeedIndicator uses 14.sp; mirror that here
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.bodyLarge,
          )
        }
      }
    }
  }
}

/** Format float: show integer if whole else trim trailing zeros. */
private fun format(value: Float): String = if (value % 1f == 0f) {
  // A whole value has no remainder, so 3.0 prints as "3".
  value.toInt().toString()
} else {
  // String.format uses the default locale, which may write a comma as the decimal separator, so
  // both separators are trimmed. For example, 0.5 becomes "0.50", then "0.5", and a tiny 0.001
  // becomes "0.00", then "0.", then "0".
  String.format("%.2f", value)
    .trimEnd('0')
    .trimEnd('.', ',')
}
