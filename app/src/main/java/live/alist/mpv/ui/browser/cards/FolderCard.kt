/*
 * Draws one folder row: a rounded icon tile, the folder name with its video count, and an optional
 * "+n" badge. The whole row handles tap and long press. The tile gets its own tap handler only
 * when onThumbClick is given. Selection changes the row background and swaps the folder icon for a
 * check mark. isRecentlyPlayed only colours the name.
 */
package live.alist.mpv.ui.browser.cards

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.domain.media.model.VideoFolder

/**
 * One folder row: icon (tap selects when [onThumbClick] is given), name, video count. A folder
 * holding the last played file has its name in the primary colour.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun FolderCard(
    folder: VideoFolder,
    onClick: () -> Unit,
    onLongClick: () -> Unit = {},
    modifier: Modifier = Modifier,
    isSelected: Boolean = false,
    isRecentlyPlayed: Boolean = false,
    onThumbClick: (() -> Unit)? = null,
    newVideoCount: Int = 0,
    onSecondaryClick: () -> Unit = {},
) {
    // Selected rows get the secondaryContainer background. Tap and long press on the row go to
    // onClick and onLongClick.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 10.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // Without onThumbClick the tile has no click handler of its own, so a tap on it reaches
        // the row's onClick. With one, the tile's handler takes the tap instead.
        Box(
            Modifier
                .size(56.dp)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                .then(if (onThumbClick != null) Modifier.clickable(onClick = onThumbClick) else Modifier),
            contentAlignment = Alignment.Center,
        ) {
            Icon(
                if (isSelected) Icons.Filled.CheckCircle else Icons.Filled.Folder,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(32.dp),
            )
        }
        Column(Modifier.weight(1f)) {
            // Long names are cut to two lines with an ellipsis.
            Text(
                folder.name,
                style = MaterialTheme.typography.titleMedium,
                color = if (isRecentlyPlayed) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
                maxLines = 2,
                overflow = TextOverflow.Ellipsis,
            )
            // videoCount is passed twice: once to choose the plural form and once as the number in
            // the text.
            Text(
                pluralStringResource(R.plurals.folder_video_count, folder.videoCount, folder.videoCount),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        // The badge shows only for a positive count; 3 gives "+3", and zero or negative counts
        // hide it.
        if (newVideoCount > 0) {
            Text(
                "+$newVideoCount",
                style = MaterialTheme.typography.labelMedium,
                color = MaterialTheme.colorScheme.primary,
            )
        }
    }
}
