/*
 * Shows the album library as a list or a grid, chosen by a settings value, with settings, albums
 * and multi-select state collected from view models as lifecycle-aware state. Both layouts share
 * one derived set of selected keys and one popup flag, so they differ only in layout and subtitle.
 * A tap passes the album to the main view model's multi-select update while album multi-select is
 * active, and otherwise navigates to the album's detail route. The overflow action starts
 * multi-select for that album.
 */
package remix.myplayer.ui.screen.library

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import live.alist.mpv.R
import remix.myplayer.ui.widget.library.list.GridItem
import remix.myplayer.ui.widget.library.list.ListItem
import remix.myplayer.util.ext.verticalScrollbar
import remix.myplayer.ui.nav.DetailScreenRoute
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.util.ext.spanCount
import remix.myplayer.viewmodel.MultiSelectState
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getSettingViewModel

@Composable
fun AlbumScreen() {
    // Collecting with the lifecycle stops collection while the screen is stopped and recomposes
    // whenever the settings or the album list emit.
    val settingsState by getSettingViewModel().settingsState.collectAsStateWithLifecycle()
    val albums by getLibraryViewModel().albums.collectAsStateWithLifecycle()
    val navController = LocalNavController.current
    // A value of 0 selects the list layout. Every other value falls through to the grid branch
    // below.
    val albumMode = settingsState.library.albumMode
    val mainViewModel = getMainViewModel()
    val multiSelectModel by mainViewModel.multiSelectState.collectAsStateWithLifecycle()
    val context = LocalContext.current
    // The item menu is only offered while the library is not in multi-select mode
    val popupEnabled = !multiSelectModel.isShowInLibrary()
    Column(
        modifier = Modifier.padding(top = 8.dp)
    ) {
        // Reading multiSelectModel inside derivedStateOf subscribes to the underlying state, so
        // the set is rebuilt when the selection changes even though remember has no keys. The Set
        // makes each row's contains check cheap.
        val selectedIds by remember {
            derivedStateOf { multiSelectModel.selectedModels.map { it.key }.toSet() }
        }
        when (albumMode) {
            0 -> {
                // The remembered state keeps the scroll position across recompositions. It is also
                // passed to verticalScrollbar, so the scrollbar tracks the same position as the
                // column.
                val listState = rememberLazyListState()
                LazyColumn(
                    modifier = Modifier
                        .weight(1f)
                        .verticalScrollbar(listState),
                    state = listState
                ) {
                    // Keying rows by album.key keeps item identity stable when the album list
                    // changes. The subtitle's plural form is chosen by album.count, which is also
                    // a format argument after the artist; for example, a count of 1 picks the
                    // singular form.
                    items(
                        items = albums,
                        key = { it.key }
                    ) { album ->
                        ListItem(
                            modifier = Modifier.height(64.dp),
                            item = album,
                            title = album.album,
                            subTitle = pluralStringResource(
                                R.plurals.song_num_1,
                                album.count,
                                album.artist,
                                album.count
                            ),
                            isMulti = selectedIds.contains(album.key),
                            showMore = popupEnabled,
                            onClick = {
                                when (multiSelectModel.where) {
                                    // When multi-select targets albums, a tap goes to
                                    // updateMultiSelectModel instead of opening details. Any other
                                    // where value, including those for other screens, navigates.
                                    MultiSelectState.Where.Album -> mainViewModel.updateMultiSelectModel(album)
                                    else -> navController.navigate(DetailScreenRoute(album))
                                }
                            },
                            onShowMore = {
                                mainViewModel.showMultiSelect(
                                    context,
                                    MultiSelectState.Where.Album,
                                    album
                                )
                            },
                        )
                    }
                }
            }

            else -> {
                // This grid state is kept separately from the list state, so switching modes does
                // not carry over the scroll position.
                val gridState = rememberLazyGridState()
                // The column count comes from the spanCount extension. The extra horizontal
                // padding keeps the grid cells off the screen edges.
                LazyVerticalGrid(
                    columns = GridCells.Fixed(spanCount()),
                    modifier = Modifier
                        .weight(1f)
                        .padding(horizontal = 8.dp)
                        .verticalScrollbar(gridState),
                    state = gridState
                ) {
                    // Grid cells use the same keys as the list rows. Their subtitle is just the
                    // artist, with no song count.
                    items(
                        items = albums,
                        key = { it.key }
                    ) { album ->
                        GridItem(
                            item = album,
                            title = album.album,
                            subTitle = album.artist,
                            isMulti = selectedIds.contains(album.key),
                            showMore = popupEnabled,
                            onClick = {
                                when (multiSelectModel.where) {
                                    // The same click rule as the list applies: select while album
                                    // multi-select is active, otherwise open the detail route.
                                    MultiSelectState.Where.Album -> mainViewModel.updateMultiSelectModel(album)
                                    else -> navController.navigate(DetailScreenRoute(album))
                                }
                            },
                            onShowMore = {
                                mainViewModel.showMultiSelect(
                                    context,
                                    MultiSelectState.Where.Album,
                                    album
                                )
                            },
                        )
                    }
                }
            }
        }
    }
}
