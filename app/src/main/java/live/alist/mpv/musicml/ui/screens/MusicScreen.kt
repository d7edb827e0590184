/*
 * Lists the connection's songs from the view model's paging flow. The top bar's actions switch
 * between two sets, depending on whether selection mode is open in the view model's selectControl.
 * The current Sort is collected as state and read by the sort sheet, whose callbacks hand the view
 * model and the pager to the helpers that change the query. Selection lives in the view model, so
 * the screen dismisses it when it leaves composition. A remembered copy of the last sort shown
 * decides when a finished refresh should jump back to the top.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.ArrowBack
import androidx.compose.material.icons.automirrored.outlined.PlaylistAdd
import androidx.compose.material.icons.outlined.Shuffle
import androidx.compose.material.icons.rounded.CheckBox
import androidx.compose.material.icons.rounded.Close
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.LoadState
import androidx.paging.compose.LazyPagingItems
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.entity.data.Sort
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.ui.components.AddPlaylistBottomData
import live.alist.mpv.musicml.ui.components.SelectSortBottomSheetComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.components.XySelectAllComponent
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.viewmodel.MusicViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * All songs of the connection, read a page at a time as the list is scrolled to its end; a click
 * plays from that song, the shuffle button plays the library shuffled. The sort sheet filters the
 * songs by year (one or a range) and favourites and sorts them; the multi-select mode adds the
 * songs selected to a playlist.
 */
@Composable
fun MusicScreen(musicViewModel: MusicViewModel = koinViewModel()) {
    val navigator = LocalNavigator.current
    val mainViewModel = LocalMainViewModel.current
    val homeMusicPager = musicViewModel.musicPager.collectAsLazyPagingItems()
    val queryData = musicViewModel.sortBy.collectAsStateWithLifecycle()
    val selectUiState by musicViewModel.selectControl.uiState.collectAsStateWithLifecycle()
    // Without this, selection mode would stay open in the view model and reappear the next time
    // the screen is shown.
    DisposableEffect(Unit) { onDispose { musicViewModel.selectControl.dismiss() } }
    val listState = rememberLazyListState()
    // A new sort or filter shows the list from its top, not where the song that was first went.
    val refreshState = homeMusicPager.loadState.refresh
    // Starts as the sort in effect at first composition and is updated only below, once a refresh
    // under a new sort has finished.
    val shownSort = remember { mutableStateOf(queryData.value) }
    // Runs each time the refresh state changes. Example: the list is sorted by name and the user
    // picks another order; the refresh goes Loading and then NotLoading. At NotLoading the two
    // sorts differ, so the new one is recorded and the list jumps to item 0. A later refresh with
    // the same sort leaves the scroll position alone. Waiting for NotLoading makes the jump land
    // on the new first song rather than the old one.
    LaunchedEffect(refreshState) {
        if (refreshState is LoadState.NotLoading && shownSort.value != queryData.value) {
            shownSort.value = queryData.value
            listState.scrollToItem(0)
        }
    }
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(stringResource(R.string.music)) },
                navigationIcon = {
                    XyIconButton(onClick = { navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Outlined.ArrowBack, stringResource(R.string.return_home))
                    }
                },
                actions = {
                    if (selectUiState.ifOpenSelect) {
                        // Select-all gets the pager itself, so it works from the songs the pager
                        // holds.
                        XySelectAllComponent(isSelectAll = selectUiState.isSelectAll) {
                            selectAllHomeMusic(musicViewModel, homeMusicPager)
                        }
                        // The ids are read from the UI state at click time and passed with the
                        // sheet data when it is shown.
                        XyIconButton(onClick = { AddPlaylistBottomData(true, selectUiState.selectMusicIdList).show() }) {
                            Icon(Icons.AutoMirrored.Outlined.PlaylistAdd, stringResource(R.string.add_to_playlist))
                        }
                        XyIconButton(onClick = { musicViewModel.selectControl.dismiss() }) {
                            Icon(Icons.Rounded.Close, stringResource(R.string.close))
                        }
                    } else {
                        XyIconButton(onClick = { randomPlayMusic(musicViewModel) }) {
                            Icon(Icons.Outlined.Shuffle, stringResource(R.string.random_play))
                        }
                        XyIconButton(onClick = { musicViewModel.selectControl.show(true) }) {
                            Icon(Icons.Rounded.CheckBox, stringResource(R.string.multi_select))
                        }
                        // The sort sheet appears only outside selection mode, so the query cannot
                        // change while songs are being selected.
                        MusicSortSheet(musicViewModel, homeMusicPager, queryData, mainViewModel.yearSet)
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(Modifier.fillMaxSize().padding(paddingValues), state = listState) {
            // A LazyColumn needs unique keys, so each itemId may appear only once among the loaded
            // pages. Stable keys keep each row's state with its song as pages are added.
            items(homeMusicPager.itemCount, key = homeMusicPager.itemKey { it.itemId }) { index ->
                val music = homeMusicPager[index] ?: return@items
                // Read from the collected UI state, so checkboxes redraw when the selection
                // changes.
                val selected = music.itemId in selectUiState.selectMusicIdList
                ListItem(
                    modifier = Modifier.clickable {
                        if (selectUiState.ifOpenSelect) {
                            // The check passed in is true only when every song loaded so far is in
                            // the selection. Songs on pages not yet read are not counted: with 40
                            // of 200 loaded and all 40 selected, it is true.
                            musicViewModel.selectControl.toggleSelection(music.itemId) {
                                musicViewModel.selectControl.selectMusicIdList.containsAll(
                                    homeMusicPager.itemSnapshotList.items.map { it.itemId }
                                )
                            }
                        } else {
                            // The queue context is only the songs loaded so far, not the whole
                            // library.
                            musicViewModel.play(music.itemId, homeMusicPager.itemSnapshotList.items)
                        }
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    leadingContent = { XyImage(Modifier.size(48.dp), uri = music.pic, contentDescription = music.name) },
                    headlineContent = { Text(music.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = {
                        Text(
                            listOfNotNull(music.artists.joinToString(), music.albumName).joinToString(" · "),
                            maxLines = 1,
                            overflow = TextOverflow.Ellipsis
                        )
                    },
                    trailingContent = if (selectUiState.ifOpenSelect) {
                        { Checkbox(checked = selected, onCheckedChange = null) }
                    } else null,
                )
            }
            // The bar is added after the last song while either the first load or the next page is
            // loading. Prepend loads are not checked.
            if (homeMusicPager.loadState.refresh is LoadState.Loading || homeMusicPager.loadState.append is LoadState.Loading) {
                item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            }
        }
    }
}

/** The sort and filter sheet of the songs: years, favourites and order; each change reads the list again. */
@Composable
private fun MusicSortSheet(
    musicViewModel: MusicViewModel,
    homeMusicPager: LazyPagingItems<XyMusic>,
    queryData: State<Sort>,
    yearSet: List<Int>,
) {
    // Every value the sheet reads is a lambda over queryData.value, so the sheet sees the current
    // sort each time it asks. All four flags return true, which turns on every section. The single
    // year is the first entry of yearList, or null when no year list is set. Each sort-type and
    // favourite change builds an action from the view model and pager and invokes it at once.
    SelectSortBottomSheetComponent(
        ifSelectOneYear = { true },
        ifSelectStartEndYear = { true },
        ifSelectSortType = { true },
        ifSelectFavorite = { true },
        onSortTypeSelect = { SortTypeAction(musicViewModel, homeMusicPager)(it) },
        sortType = { queryData.value.sortType },
        defaultSortType = { musicViewModel.defaultSortType },
        isFavorite = { queryData.value.isFavorite == true },
        onSelectFavorite = { FavoriteAction(musicViewModel, homeMusicPager)(it) },
        selectSortTypes = SortTypeEnum.entries,
        yearSet = { yearSet },
        selectYear = { queryData.value.yearList?.get(0) },
        onSelectYear = { setFilterYearFromPager(musicViewModel, homeMusicPager, it) },
        selectYears = { queryData.value.yearList },
        onSelectYears = { setFilterYearFromList(musicViewModel, homeMusicPager, it) },
        isSortChange = { musicViewModel.isSortChange },
        onSelectClear = { clearFilterOrSortAndRefresh(musicViewModel, homeMusicPager) },
    )
}
