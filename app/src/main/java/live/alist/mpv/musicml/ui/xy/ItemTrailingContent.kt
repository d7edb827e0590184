/*
 * Draws one list row by filling the slots of a material ListItem. The cover goes through XyImage,
 * which switches to fallbackUrl when primaryUrl fails to load. The name and a supporting line sit
 * in the middle, and the caller's trailing content is laid out in a Row. The brush is drawn
 * through the modifier under the ListItem's container colour, so it shows only while that colour
 * is transparent. The click handler is attached only when onClick is given, and enabled has no
 * other effect.
 */
package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.size
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

/**
 * A list row: the cover ([primaryUrl], else [fallbackUrl]) of [imageSize] dp, [name] (in the
 * primary colour while [playing] or [highlighted]), [subtitle] with [media], and [trailing] at the
 * end; [selected] tints the row. A click runs [onClick].
 */
@Composable
fun ItemTrailingContent(
    modifier: Modifier = Modifier,
    name: String,
    subtitle: String?,
    playing: Boolean,
    primaryUrl: String?,
    fallbackUrl: String?,
    media: String,
    enabled: Boolean = true,
    selected: Boolean = false,
    highlighted: Boolean = false,
    backgroundColor: Color = Color.Transparent,
    imageSize: Float = 48F,
    brush: Brush? = null,
    onClick: (() -> Unit?)? = null,
    trailing: @Composable RowScope.() -> Unit,
) {
    // Either flag turns the name primary, so a highlighted row looks like the playing one.
    val accent = playing || highlighted
    // The supporting line joins subtitle and media with " · " and drops a null subtitle or blank
    // media. For example, null and "FLAC" gives "FLAC", and when both are missing the line is
    // empty.
    ListItem(
        modifier = modifier
            .then(if (brush != null) Modifier.background(brush) else Modifier)
            .then(if (onClick != null) Modifier.clickable(enabled = enabled) { onClick() } else Modifier),
        colors = ListItemDefaults.colors(
            containerColor = if (selected) MaterialTheme.colorScheme.secondaryContainer else backgroundColor
        ),
        leadingContent = { XyImage(Modifier.size(imageSize.dp), picUrl = primaryUrl, fallback = fallbackUrl, name = name) },
        headlineContent = {
            Text(
                name, maxLines = 1, overflow = TextOverflow.Ellipsis,
                color = if (accent) MaterialTheme.colorScheme.primary else Color.Unspecified
            )
        },
        supportingContent = { Text(listOfNotNull(subtitle, media.ifBlank { null }).joinToString(" · "), maxLines = 1, overflow = TextOverflow.Ellipsis) },
        trailingContent = { androidx.compose.foundation.layout.Row(content = trailing) },
    )
}
