/*
 * Loads a play list's songs once, lets the user reorder them by dragging, and saves the new order
 * of ids. The list is local Compose state: LaunchedEffect fills it, the reorder callback moves
 * items within it, and the check button passes the ids to sortPlayList before navigating up. Rows
 * are keyed by song id so that reorder tracking follows each item.
 */
package remix.myplayer.ui.screen

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.first
import live.alist.mpv.R
import remix.myplayer.data.model.audio.Song
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.CommonAppBar
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.ui.widget.common.TextSecondary
import remix.myplayer.viewmodel.getLibraryViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The songs of the play list [id] in its order; each row's handle drags it to another place. The
 * check saves the order and goes back.
 */
@Composable
fun CustomSortScreen(id: Long) {
    val libraryViewModel = getLibraryViewModel()
    val navController = LocalNavController.current
    val list = remember { mutableStateListOf<Song>() }
    LaunchedEffect(id) {
        // The outer first() suspends until some emission holds a list with this id, then the inner
        // first() picks it. An id that never appears keeps the effect waiting.
        val playList = libraryViewModel.playLists.first { lists -> lists.any { it.id == id } }.first { it.id == id }
        // The list starts empty and gets the songs appended in the order loadSongsByModels returns
        // them.
        list.addAll(libraryViewModel.loadSongsByModels(listOf(playList)))
    }
    val listState = rememberLazyListState()
    // Removes the dragged item at `from` and inserts it at `to`. For example, from 0 to 2 in [a,
    // b, c]: removeAt(0) leaves [b, c], and add(2, a) gives [b, c, a].
    val reorderState = rememberReorderableLazyListState(listState) { from, to ->
        list.add(to.index, list.removeAt(from.index))
    }
    Scaffold(
        topBar = {
            CommonAppBar(stringResource(R.string.custom_sort)) {
                // Saves the order as it currently stands, even if unchanged, then pops back.
                IconButton(onClick = {
                    libraryViewModel.sortPlayList(id, list.map { it.id })
                    navController.navigateUp()
                }) { Icon(Icons.Default.Check, "SaveSort") }
            }
        }
    ) { padding ->
        LazyColumn(Modifier.padding(padding), state = listState) {
            // The key must match the one given to ReorderableItem, and song ids must be unique
            // here because LazyColumn rejects duplicate keys.
            items(list, key = { it.id }) { song ->
                ReorderableItem(reorderState, key = song.id) {
                    Row(Modifier.height(64.dp).padding(horizontal = 16.dp), verticalAlignment = Alignment.CenterVertically) {
                        Column(Modifier.weight(1f)) {
                            TextPrimary(song.showName)
                            TextSecondary(song.artist, fontSize = 12.sp)
                        }
                        // Only the handle starts a drag, so the rest of the row scrolls the list
                        // normally.
                        Icon(Icons.Default.DragHandle, "DragHandle", Modifier.draggableHandle())
                    }
                }
            }
        }
    }
}
