/*
 * Draws a mini player bar from the playback view model's UI state, showing the song's name and
 * artist with play/pause and next buttons. Button taps go straight to the bound music service. A
 * tap on the bar itself runs a BottomBarNavAction with class id 0, which navigates to the playing
 * screen.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Pause
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.SkipNext
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.viewmodel.PlaybackViewModel

/** The playing song under the library; a tap opens the playing screen. Hidden while nothing is loaded. */
@Composable
fun BottomBar(modifier: Modifier, model: PlaybackViewModel) {
    val state by model.playbackUiState.collectAsStateWithLifecycle()
    // A negative song id marks the empty state: the bar returns before composing anything, so it
    // takes up no space.
    if (state.song.id < 0) return
    val navController = LocalNavController.current
    // Remembered per nav controller, so the click handler stays the same object across
    // recompositions unless the controller changes.
    val openPlaying = remember(navController) { BottomBarNavAction(navController, 0) }
    Surface(modifier.fillMaxWidth().height(64.dp).clickable(onClick = openPlaying), tonalElevation = 3.dp) {
        Row(Modifier.padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
            Column(Modifier.weight(1f)) {
                Text(state.song.showName, maxLines = 1, overflow = TextOverflow.Ellipsis)
                Text(state.song.artist, maxLines = 1, overflow = TextOverflow.Ellipsis, style = MaterialTheme.typography.bodySmall)
            }
            // Both buttons call the service directly, and with no service bound the ?. calls do
            // nothing. The play/pause icon changes only when playbackUiState reports a new
            // isPlaying.
            IconButton(onClick = { MusicServiceRemote.service?.toggle() }) {
                Icon(if (state.isPlaying) Icons.Default.Pause else Icons.Default.PlayArrow, if (state.isPlaying) "Pause" else "Play")
            }
            IconButton(onClick = { MusicServiceRemote.service?.playNext() }) {
                Icon(Icons.Default.SkipNext, "Next")
            }
        }
    }
}
