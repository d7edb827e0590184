/*
 * A library list row for one song, with taps and long presses passed to the caller's handlers. The
 * leading slot, the title colour and the trailing slot are each chosen from `isPlaying`, `extra`,
 * `selected` and `popupEnabled`, so the caller drives every visual state through these flags and
 * the row keeps no state of its own.
 */
package remix.myplayer.ui.widget.library.list

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.GraphicEq
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import remix.myplayer.data.model.audio.APlayerModel
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.widget.popup.SongPopupButton

/**
 * One song of a list: its track number ([extra]) or a mark while it plays, title, artist and
 * album; the selection mark while [selected], else the song's menu when [popupEnabled].
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ListSong(
    modifier: Modifier,
    song: Song,
    model: APlayerModel,
    selected: Boolean,
    isPlaying: Boolean,
    popupEnabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    extra: Int? = null,
) {
    // `combinedClickable` comes before `padding`, so the horizontal padding is part of the tap
    // area and the whole row width responds.
    Row(
        modifier = modifier.fillMaxWidth().combinedClickable(onLongClick = onLongClick, onClick = onClick)
            .padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.dp)
    ) {
        // `isPlaying` wins over `extra`, so a playing track shows the equaliser icon instead of
        // its number. With neither, the slot is left out and the text starts at the padding.
        if (isPlaying) {
            Icon(Icons.Default.GraphicEq, "Playing", tint = MaterialTheme.colorScheme.primary)
        } else if (extra != null) {
            Text(extra.toString(), style = MaterialTheme.typography.bodySmall)
        }
        // `weight(1f)` gives the texts the space the two side slots leave, so a long title ends in
        // an ellipsis instead of pushing the trailing icon out.
        Column(Modifier.weight(1f)) {
            Text(
                song.showName, maxLines = 1, overflow = TextOverflow.Ellipsis,
                color = if (isPlaying) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.onSurface
            )
            Text(
                "${song.artist} - ${song.album}", maxLines = 1, overflow = TextOverflow.Ellipsis,
                style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant
            )
        }
        // The selection mark replaces the menu button, so no song menu can be opened during
        // multi-select. With both flags off, the trailing slot is empty.
        if (selected) {
            Icon(Icons.Default.CheckCircle, "Selected", tint = MaterialTheme.colorScheme.primary)
        } else if (popupEnabled) {
            SongPopupButton(song)
        }
    }
}
