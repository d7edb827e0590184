/*
 * Provides the shared layout for list-style player sheets and two row composables that callers
 * place into its slots. GenericTracksSheet builds one lazy list: fixed slots for header and top
 * buttons, one row per element drawn by the caller's trackRows lambda, then a bottom slot. The
 * list knows nothing about T. Both row composables make the whole row tappable and leave space at
 * the end for caller-supplied buttons.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Add
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.presentation.components.PlayerSheet
import live.alist.mpv.ui.theme.spacing

/**
 * A sheet listing [trackList] with [trackRows], between [header] / [topButtons] and
 * [bottomButtons].
 */
@Composable
fun <T> GenericTracksSheet(
    trackList: ImmutableList<T>,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
    header: @Composable () -> Unit = {},
    topButtons: @Composable () -> Unit = {},
    trackRows: @Composable (T) -> Unit = {},
    bottomButtons: @Composable () -> Unit = {},
) {
    PlayerSheet(onDismissRequest = onClose) {
        // Header, buttons and track rows scroll together as one list, so a long track list can
        // push the bottom buttons off screen until the user scrolls.
        LazyColumn(modifier = modifier) {
            // Each slot is always added as an item. An unused slot runs its empty default and adds
            // an item with no content.
            item { header() }
            item { topButtons() }
            // Items have no key, so rows are identified by position. An empty trackList still
            // shows the header and button slots.
            items(trackList) { trackRows(it) }
            item { bottomButtons() }
        }
    }
}

/** The row that adds an entry ([title], "+" icon) with room for extra [actions] at its end. */
@Composable
fun AddTrackRow(
    title: String,
    onClick: () -> Unit,
    actions: @Composable RowScope.() -> Unit = {},
) {
    // clickable comes before padding, so taps on the padded margin also trigger onClick.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    ) {
        Icon(Icons.Filled.Add, contentDescription = null)
        // weight(1f) gives the title all the free width, which pushes the actions to the row's
        // end.
        Text(title, modifier = Modifier.weight(1f))
        actions()
    }
}

/** A selectable row: [title] in the primary colour and bold check when [selected]. */
@Composable
fun TrackRow(
    title: String,
    selected: Boolean,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    actions: @Composable RowScope.() -> Unit = {},
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(horizontal = MaterialTheme.spacing.medium, vertical = MaterialTheme.spacing.small),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(MaterialTheme.spacing.medium),
    ) {
        // The radio button uses the same onClick as the row, so tapping either one fires the
        // callback once.
        androidx.compose.material3.RadioButton(selected = selected, onClick = onClick)
        Text(
            title,
            modifier = Modifier.weight(1f),
            color = if (selected) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface,
        )
        actions()
    }
}
