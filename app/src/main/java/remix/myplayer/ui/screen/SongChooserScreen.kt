/*
 * Lets the user pick songs from the library's song list and add them to a playlist.
 * SongChooserScreen collects the view model's songs and the current playback state, and keeps the
 * chosen song ids in a remembered snapshot set. Each song is drawn by ListSong, which reads its
 * checked state from that set and reports toggles back to it. Confirm hands the ids and viewType
 * to addToPlaylist, then pops back. Cancel only pops back, and a floating button scrolls to the
 * song now playing.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.LocationOn
import androidx.compose.material3.Checkbox
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateSet
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.util.ext.clickWithRipple
import remix.myplayer.ui.widget.library.GlideCover
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.theme.LocalTheme
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.ui.widget.common.TextSecondary
import remix.myplayer.viewmodel.LibraryViewModel
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getPlaybackViewModel

/**
 * Draws one selectable 56dp song row and holds no selection state of its own. The caller must
 * store the checked value and pass it back in. A tap anywhere on the row calls onCheckedChanged
 * with the negation of checked, so it toggles exactly as the checkbox does.
 */
@Composable
fun ListSong(song: Song, checked: Boolean, onCheckedChanged: (Boolean) -> Unit) {
    Row(
        modifier = Modifier
            .height(56.dp)
            .fillMaxWidth()
            .clickWithRipple(false, false) { onCheckedChanged(!checked) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        GlideCover(
            Modifier
                .padding(horizontal = 8.dp)
                .size(42.dp),
            song,
            false,
            false
        )
        // A weight of 1f gives the text column all the width left over after the cover and the
        // checkbox, which keeps the checkbox pinned to the right edge.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Center
        ) {
            TextPrimary(text = song.showName)
            Spacer(modifier = Modifier.height(4.dp))
            TextSecondary(text = song.artist)
        }
        Checkbox(
            checked = checked,
            onCheckedChange = onCheckedChanged,
            modifier = Modifier.padding(horizontal = 16.dp)
        )
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SongChooserScreen(
    viewKey: Long,
    viewType: String,
    vm: LibraryViewModel = getLibraryViewModel()
) {
    val coroutineScope = rememberCoroutineScope()
    val theme = LocalTheme.current
    val navController = LocalNavController.current
    val songs by vm.songs.collectAsStateWithLifecycle()
    val playbackUiState by getPlaybackViewModel().playbackUiState.collectAsStateWithLifecycle()
    // The set is read through contains while composing, so adding or removing an id recomposes
    // only the rows that read it. Because it is a set, adding an id that is already selected
    // changes nothing.
    val selectedIds = remember { SnapshotStateSet<Long>() }
    // This list state is shared by the LazyColumn and the floating button, which lets the button
    // drive the list's scroll position.
    val state = rememberLazyListState()
    Scaffold(
        topBar = {
            TopAppBar(
                title = {},
                navigationIcon = {
                    Box(
                        modifier = Modifier
                            .width(70.dp)
                            .fillMaxHeight()
                            .clickWithRipple(false, false) { navController.popBackStack() },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(R.string.cancel), fontSize = 14.sp)
                    }
                },
                actions = {
                    Box(
                        modifier = Modifier
                            .width(70.dp)
                            .fillMaxHeight()
                            .clickWithRipple(false, false) {
                                // Copies the selected ids as they stand at the moment of the
                                // click. If nothing is selected, addToPlaylist still receives an
                                // empty list. Navigation pops only after the call is made.
                                vm.addToPlaylist(selectedIds.toList(), viewType)
                                navController.popBackStack()
                            },
                        contentAlignment = Alignment.Center
                    ) {
                        Text(text = stringResource(R.string.confirm), fontSize = 14.sp)
                    }
                }
            )
        },
        floatingActionButton = {
            FloatingActionButton(
                onClick = {
                    // Scroll to the song that is currently playing
                    val index = songs.indexOfFirst { it.id == playbackUiState.song?.id }
                    if (index >= 0) {
                        // indexOfFirst returns -1 when nothing is playing or when the playing song
                        // is not in this list, and in that case no scroll happens. The scroll is a
                        // suspend call, so it runs in the remembered scope. For example, if the
                        // playing song is the sixth entry, the index is 5 and the list animates to
                        // item 5.
                        coroutineScope.launch {
                            state.animateScrollToItem(index)
                        }
                    }
                }
            ) {
                Icon(imageVector = Icons.Default.LocationOn, contentDescription = null)
            }
        }
    ) {
        // The bottom inset is applied as padding, while the top inset is added by the spacer
        // below, followed by an extra 8dp gap under the app bar.
        Column(
            modifier = Modifier
                .padding(bottom = it.calculateBottomPadding())
                .fillMaxSize()
        ) {
            Spacer(modifier = Modifier.height(it.calculateTopPadding()))
            Spacer(Modifier.height(8.dp))
            LazyColumn(
                state = state,
                modifier = Modifier.fillMaxSize()
            ) {
                // A true value from a row adds its id to selectedIds and false removes it, so each
                // row's checked state comes from that set alone.
                items(songs) { song ->
                    ListSong(
                        song = song,
                        checked = selectedIds.contains(song.id),
                        onCheckedChanged = {
                            if (it) {
                                selectedIds += song.id
                            } else {
                                selectedIds -= song.id
                            }
                        }
                    )
                }
            }
        }
    }
}
