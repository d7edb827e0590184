/*
 * Lists every library song under a header row and scrolls to the playing song whenever locateFlow
 * emits. The song list and multi-select state live in remembered mutable states that the view
 * model flows keep filled. Each row shows whether it is selected and has a more button that opens
 * the song multi-select menu. Its click action is built once for each song and index pair.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.SharedFlow
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.widget.library.SongListHeader
import remix.myplayer.ui.widget.library.list.ListItem
import remix.myplayer.util.ext.verticalScrollbar
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getPlaybackViewModel

/**
 * The songs tab: a "play random" header over all songs. A tap plays the list from that song
 * ([SongPlayAction]); each emission of [locateFlow] scrolls to the playing song.
 */
@Composable
fun SongScreen(locateFlow: SharedFlow<*>) {
    val libraryViewModel = getLibraryViewModel()
    val mainViewModel = getMainViewModel()
    // Mutable states, as the rows' click actions take them
    val songsState = remember { mutableStateOf<List<Song>>(emptyList()) }
    val multiSelectState = remember { mutableStateOf(MultiSelectState()) }
    // Each emission is copied into songsState, so code holding the state object reads the newest
    // list. The collector restarts only if the view model instance changes.
    LaunchedEffect(libraryViewModel) { libraryViewModel.songs.collect { songsState.value = it } }
    LaunchedEffect(mainViewModel) { mainViewModel.multiSelectState.collect { multiSelectState.value = it } }
    val songs by songsState
    val playbackState by getPlaybackViewModel().playbackUiState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    val listState = rememberLazyListState()
    // rememberUpdatedState lets the long-lived locate collector below read the current playing id
    // without being restarted when the song changes.
    val playingId by rememberUpdatedState(playbackState.song.id)

    LaunchedEffect(locateFlow) {
        locateFlow.collect {
            // songsState.value is read at the moment of each emission, not when the collector
            // started.
            val index = songsState.value.indexOfFirst { it.id == playingId }
            // Adding 1 skips the header item at lazy position 0, so the song at list index 4 sits
            // at lazy item 5. A playing song missing from the list gives -1 and leaves the scroll
            // where it is.
            if (index >= 0) listState.scrollToItem(index + 1)
        }
    }

    Column {
        LazyColumn(modifier = Modifier.weight(1f).verticalScrollbar(listState), state = listState) {
            item(key = "header") { SongListHeader(songs) }
            // Rows are keyed by song.key, so each row keeps its remembered state when the list
            // reorders. remember(song, index) rebuilds the click action only when the row's song
            // or position changes. The action is handed the state objects, not their current
            // values. isMulti compares keys against every selected model for each row.
            itemsIndexed(songs, key = { _, song -> song.key }) { index, song ->
                ListItem(
                    modifier = Modifier.height(64.dp),
                    item = song,
                    title = song.showName,
                    subTitle = "${song.artist} - ${song.album}",
                    isMulti = multiSelectState.value.selectedModels.any { it.key == song.key },
                    showMore = !multiSelectState.value.isShowInLibrary(),
                    onClick = remember(song, index) { SongPlayAction(mainViewModel, song, index, songsState, multiSelectState).let { action -> { action.invoke(); Unit } } },
                    onShowMore = { mainViewModel.showMultiSelect(context, MultiSelectState.Where.Song, song) },
                )
            }
        }
    }
}
