package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.runtime.Composable
import kotlinx.collections.immutable.ImmutableList

/** The files of the playlist; the playing one is marked, a click plays another. */
@Composable
fun PlaylistSheet(
    list: ImmutableList<PlaylistItem>,
    onItemClick: (PlaylistItem) -> Unit,
    onDismissRequest: () -> Unit,
) {
    GenericTracksSheet(
        trackList = list,
        onClose = onDismissRequest,
        trackRows = { item -> TrackRow("${item.index + 1}. ${item.title}", item.isPlaying, { onItemClick(item) }) },
    )
}
