/*
 * Shows all library songs, newest first, with its own selection mode. Two effects copy the
 * library's songs and the main view model's selection state into local state, and the list, app
 * bar and row callbacks all read that local state. A selection only counts here while its where is
 * LastAdded.
 */
package remix.myplayer.ui.screen.lastadded

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.screen.library.SongPlayAction
import remix.myplayer.ui.widget.app.MultiSelectBar
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.getDefaultAppBarActions
import remix.myplayer.ui.widget.library.list.ListSong
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getPlaybackViewModel

/**
 * The songs of the library, the last added first. A tap plays the list from that song
 * ([SongPlayAction]); a long press starts a selection.
 */
@Composable
fun LastAddedScreen() {
    val libraryViewModel = getLibraryViewModel()
    val mainViewModel = getMainViewModel()
    val songs = remember { mutableStateListOf<Song>() }
    val multiSelectState = remember { mutableStateOf(MultiSelectState()) }
    // Collects for as long as this composable stays composed, unlike the lifecycle-aware
    // collection below, and each emission replaces the whole list.
    LaunchedEffect(libraryViewModel) {
        libraryViewModel.songs.collect { all ->
            songs.clear()
            // Songs that are not Song.Local sort as date 0, after every dated song; for example,
            // dates 300, remote, 100 become 300, 100, remote. The sort is stable, so ties keep
            // library order.
            songs.addAll(all.sortedByDescending { (it as? Song.Local)?.dateAdded ?: 0 })
        }
    }
    // Copied into a State holder so that SongPlayAction receives the holder itself rather than a
    // snapshot of the selection.
    LaunchedEffect(mainViewModel) { mainViewModel.multiSelectState.collect { multiSelectState.value = it } }
    val playbackUiState by getPlaybackViewModel().playbackUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // A selection started in another screen leaves this screen in normal mode.
    val selecting = multiSelectState.value.where == MultiSelectState.Where.LastAdded
    Scaffold(
        topBar = {
            if (selecting) MultiSelectBar(multiSelectState.value)
            else CommonAppBar(stringResource(R.string.drawer_recently), extraActions = getDefaultAppBarActions())
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding)) {
            // Keyed by song key, which must be unique across the list.
            itemsIndexed(songs, key = { _, song -> song.key }) { index, song ->
                ListSong(
                    modifier = Modifier.height(64.dp),
                    song = song,
                    model = song,
                    selected = selecting && multiSelectState.value.selectedModels.any { it.key == song.key },
                    isPlaying = song.id == playbackUiState.song.id,
                    popupEnabled = !selecting,
                    onClick = remember(song, index) { SongPlayAction(songs, mainViewModel, song, index, multiSelectState).let { action -> { action.invoke(); Unit } } },
                    onLongClick = { mainViewModel.showMultiSelect(context, MultiSelectState.Where.LastAdded, song) },
                )
            }
        }
    }
}
