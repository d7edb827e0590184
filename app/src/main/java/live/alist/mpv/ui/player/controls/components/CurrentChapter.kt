/*
 * Renders a one-line chapter label for the player controls. It shows the segment's start time in
 * the theme's primary colour, then a bullet separator, then the segment name. The three texts sit
 * in a vertically centred Row, spaced by the theme's extra-small spacing.
 */
package live.alist.mpv.ui.player.controls.components

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.foundation.basicMarquee
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import dev.vivvvek.seeker.Segment
import `is`.xyz.mpv.Utils
import live.alist.mpv.ui.theme.spacing

/**
 * This is an extension on AnimatedContentScope, so it can only be called inside an AnimatedContent
 * content lambda.
 */
@Composable
fun AnimatedContentScope.CurrentChapter(segment: Segment) {
  Row(
    verticalAlignment = Alignment.CenterVertically,
    horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.extraSmall),
  ) {
    // toInt drops any fractional part of segment.start before Utils.prettyTime formats it, so 65.9
    // is formatted as 65.
    Text(
      text = Utils.prettyTime(segment.start.toInt()),
      style = MaterialTheme.typography.bodyMedium,
      fontFamily = FontFamily.Monospace,
      color = MaterialTheme.colorScheme.primary,
      maxLines = 1,
      overflow = TextOverflow.Clip,
    )
    Text(
      text = "•",
      color = MaterialTheme.colorScheme.onSurface,
      textAlign = TextAlign.Center,
      style = MaterialTheme.typography.bodyMedium,
      maxLines = 1,
      overflow = TextOverflow.Clip,
    )
    // The name is kept to a single line, and basicMarquee scrolls it sideways when it is wider
    // than the room the Row has left.
    Text(
      text = segment.name,
      modifier = Modifier.basicMarquee(),
      style = MaterialTheme.typography.bodyMedium,
      textAlign = TextAlign.Center,
      fontFamily = FontFamily.Monospace,
      color = MaterialTheme.colorScheme.onSurface,
      maxLines = 1,
      overflow = TextOverflow.Ellipsis,
    )
  }
}
