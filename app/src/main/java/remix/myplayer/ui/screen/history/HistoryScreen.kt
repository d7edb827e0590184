/*
 * Shows the play history as a list, with its own app bar. HistoryScreen reads the library view
 * model's history pairs and keeps only each pair's song. When a row is tapped, it hands that whole
 * list to the music service, so playback follows the history in the order shown. HistoryActions
 * adds a clear button that empties the history through the same view model.
 */
package remix.myplayer.ui.screen.history

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.service.MusicService
import remix.myplayer.service.MusicServiceRemote
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.getDefaultAppBarActions
import remix.myplayer.ui.widget.library.list.ListSong
import remix.myplayer.util.MusicUtil
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getPlaybackViewModel

/** The sleep timer and "clear history" of the history screen's app bar. */
@Composable
fun HistoryActions() {
    val libraryViewModel = getLibraryViewModel()
    // Only the first default action is kept, and first() throws if the default list is empty.
    val actions = listOf(
        getDefaultAppBarActions().first(),
        AppBarAction(Icons.Default.Clear, "ClearHistory") { libraryViewModel.clearHistory() }
    )
    actions.forEach {
        IconButton(onClick = { it.action() }) {
            Icon(it.icon, it.contentDescription)
        }
    }
}

/** The played songs, last played first; a tap plays the list from that song. */
@Composable
fun HistoryScreen() {
    val history by getLibraryViewModel().historySongs.collectAsStateWithLifecycle()
    // Each history entry is a pair whose first part is the song; the second part is not used here.
    val songs = history.map { it.first }
    val playbackUiState by getPlaybackViewModel().playbackUiState.collectAsStateWithLifecycle()
    Scaffold(
        topBar = { CommonAppBar(stringResource(R.string.drawer_history), actions = { HistoryActions() }) }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Rows are keyed by song id, so ids must be unique in the list, because a repeated id
            // makes the lazy list throw.
            itemsIndexed(songs, key = { _, song -> song.id }) { index, song ->
                ListSong(
                    modifier = Modifier.height(64.dp),
                    song = song,
                    model = song,
                    selected = false,
                    isPlaying = song.id == playbackUiState.song.id,
                    popupEnabled = true,
                    onClick = {
                        if (songs.isNotEmpty()) {
                            // Replaces the queue with the whole history and asks to play the song
                            // at this index; for example, tapping the third row sends position 2.
                            // Nothing happens while service is null.
                            MusicServiceRemote.service?.setPlayQueue(songs, MusicUtil.makeCmdIntent(MusicService.PLAY_SELECTED_SONG, false).putExtra("position", index))
                        }
                    },
                    onLongClick = {},
                )
            }
        }
    }
}
