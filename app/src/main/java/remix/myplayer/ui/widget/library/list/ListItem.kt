/*
 * Provides the two item layouts the library uses, a list row and a grid cell, both built around
 * GlideCover through the private Cover helper. Each takes a ready-made title and subtitle plus
 * click callbacks, and the whole item is clickable. A trailing slot shows either a selected mark
 * in multi-select mode or a more button. No state is kept here: selection and what a click does
 * are up to the caller.
 */
package remix.myplayer.ui.widget.library.list

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.ui.widget.library.GlideCover
import remix.myplayer.util.ext.clickWithRipple

/** The cover of [item] (GlideCover), with rounded corners. */
@Composable
private fun Cover(modifier: Modifier, item: APlayerModel) {
    // The size comes from the caller's modifier; the corners are always 4 dp and never circular.
    GlideCover(modifier.clip(RoundedCornerShape(4.dp)), item, circle = false, applied = false)
}

/** One row of a library list: cover, title, subtitle and the "more" button. */
@Composable
fun ListItem(
    modifier: Modifier = Modifier,
    item: APlayerModel,
    title: String,
    subTitle: String,
    isMulti: Boolean = false,
    showMore: Boolean = true,
    onClick: () -> Unit,
    onShowMore: () -> Unit = {},
) {
    // clickWithRipple comes before padding, so the horizontal padding is part of the tap area too.
    Row(
        modifier = modifier.fillMaxWidth().clickWithRipple(onClick = onClick).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        Cover(Modifier.size(44.dp), item)
        // weight(1f) gives the text all the width left after the cover and the trailing icon, so
        // long titles are cut with an ellipsis instead of pushing the icon out.
        Column(Modifier.weight(1f)) {
            Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyLarge)
            Text(
                subTitle, maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // Multi-select takes precedence: the more button is hidden while isMulti is set, even if
        // showMore is true. With both false, the trailing slot is empty.
        if (isMulti) {
            Icon(Icons.Default.CheckCircle, "Selected", tint = MaterialTheme.colorScheme.primary)
        } else if (showMore) {
            // onShowMore defaults to an empty lambda, so a row with showMore true and no handler
            // shows a button that does nothing.
            IconButton(onClick = onShowMore) {
                Icon(Icons.Default.MoreVert, "ListItemMore")
            }
        }
    }
}

/** One cell of a library grid: cover above title and subtitle. */
@Composable
fun GridItem(
    item: APlayerModel,
    title: String,
    subTitle: String,
    isMulti: Boolean = false,
    showMore: Boolean = true,
    onClick: () -> Unit,
    onShowMore: () -> Unit = {},
) {
    // Padding comes before clickWithRipple here, so unlike ListItem the 4 dp margin lies outside
    // the tap and ripple area.
    Column(Modifier.padding(4.dp).clickWithRipple(onClick = onClick)) {
        // fillMaxWidth with aspectRatio(1f) makes the cover a square as wide as the grid cell.
        Cover(Modifier.fillMaxWidth().aspectRatio(1f), item)
        Row(verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f).padding(vertical = 4.dp)) {
                Text(title, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodyMedium)
                Text(subTitle, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            // Same trailing rule as ListItem: the selected mark wins over the more button.
            if (isMulti) {
                Icon(Icons.Default.CheckCircle, "Selected", tint = MaterialTheme.colorScheme.primary)
            } else if (showMore) {
                // fillMaxHeight stretches the button to the height of the row beside the text
                // column.
                IconButton(onClick = onShowMore, modifier = Modifier.fillMaxHeight()) {
                    Icon(Icons.Default.MoreVert, "GridItemMore")
                }
            }
        }
    }
}
