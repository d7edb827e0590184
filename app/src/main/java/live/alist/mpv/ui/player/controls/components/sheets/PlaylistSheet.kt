/*
 * Lists playlist entries in a lazy list keyed by each entry's index. Each row shows the entry's
 * 1-based position and title, with the playing entry selected. A click hands the entry back to the
 * caller.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import kotlinx.collections.immutable.ImmutableList
import live.alist.mpv.presentation.components.PlayerSheet

/** The files of the playlist; the playing one is marked, a click plays another. */
@Composable
fun PlaylistSheet(
    list: ImmutableList<PlaylistItem>,
    onItemClick: (PlaylistItem) -> Unit,
    onDismissRequest: () -> Unit,
) {
    PlayerSheet(onDismissRequest = onDismissRequest) {
        LazyColumn {
            items(
                list.size,
                key = PlaylistListKeyFn({ it.index }, list),
                contentType = PlaylistListContentTypeFn(PlaylistListKeyDefault, list),
            ) { index ->
                val item = list[index]
                // Remembered per callback and item, so a row keeps the same click lambda across
                // recompositions.
                val onClick = remember(onItemClick, item) { PlaylistListItemClick(onItemClick, item) }
                // item.index is 0-based, so the first entry shows as "1.".
                TrackRow("${item.index + 1}. ${item.title}", item.isPlaying, onClick)
            }
        }
    }
}
