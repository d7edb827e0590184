/*
 * Shows one album or playlist through an AlbumInfoViewModel created per dataType and itemId pair.
 * The screen loads the album info and refreshes the paged songs once per pair. Every sort and
 * filter callback of the bottom sheet is an action object holding the view model and the paged
 * items, so it can both change the query and refresh the list. The top bar offers the favourite
 * toggle only for albums and the playlist menu only for playlists. PlaylistMenu imports through a
 * document picker and exports through a document creator, and writePlaylistFile writes the M3U
 * text and shows any error as a toast.
 */
package live.alist.mpv.musicml.ui.screens

import android.content.Context
import android.net.Uri
import android.widget.Toast
import java.io.IOException
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.FavoriteBorder
import androidx.compose.material.icons.filled.MoreHoriz
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.paging.compose.collectAsLazyPagingItems
import androidx.paging.compose.itemKey
import kotlinx.coroutines.launch
import live.alist.mpv.R
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.common.utils.PlaylistParser
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.ui.components.ExportType
import live.alist.mpv.musicml.ui.components.SelectSortBottomSheetComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.core.parameter.parametersOf

/**
 * An album or playlist ([dataType]): cover, name, artists, play in order / shuffled, the album's
 * favourite mark, the sort and year / favourites filter of its songs, its songs (a click plays from
 * that song; its more button opens the song's menu).
 */
@Composable
fun AlbumInfoScreen(itemId: String, dataType: MusicDataTypeEnum) {
    // The key combines type and id. For example, ALBUM with id 42 gives "ALBUM-42", so opening
    // another album or a playlist with the same id gets its own view model instead of reusing this
    // one.
    val albumInfoViewModel: AlbumInfoViewModel = koinViewModel(key = "$dataType-$itemId") { parametersOf(itemId, dataType) }
    val navigator = LocalNavigator.current
    val album by albumInfoViewModel.albumInfo.collectAsState()
    // The paged songs are collected here and passed to each filter action below, so those actions
    // can refresh this same list.
    val musicItems = albumInfoViewModel.musicListPage.collectAsLazyPagingItems()
    // The query is kept as a State and read inside the sheet's lambdas, so the sheet sees the
    // current sort, year and favourite values when it asks.
    val queryData = albumInfoViewModel.sortBy.collectAsStateWithLifecycle()
    val ifFavorite by albumInfoViewModel.ifFavorite.collectAsState()
    val mainViewModel = LocalMainViewModel.current
    val scope = rememberCoroutineScope()
    // Reruns only when the id or type changes. The refresh is requested after the load action call
    // returns.
    LaunchedEffect(itemId, dataType) {
        LoadAlbumInfoAction(albumInfoViewModel)(this)
        musicItems.refresh()
    }
    // All four kinds of sheet option are enabled here. The single-year value shown is the first
    // entry of yearList, or null when there is no list.
    Scaffold(
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(album?.name.orEmpty()) },
                navigationIcon = {
                    IconButton(onClick = { navigator.goBack() }) {
                        Icon(Icons.AutoMirrored.Filled.ArrowBack, stringResource(R.string.back))
                    }
                },
                actions = {
                    if (dataType == MusicDataTypeEnum.ALBUM) IconButton(onClick = { scope.launch { albumInfoViewModel.toggleFavorite() } }) {
                        // The icon and its spoken label both switch on ifFavorite.
                        Icon(
                            if (ifFavorite) Icons.Default.Favorite else Icons.Default.FavoriteBorder,
                            stringResource(if (ifFavorite) R.string.unfavorite else R.string.favorite)
                        )
                    }
                    if (dataType == MusicDataTypeEnum.PLAYLIST) PlaylistMenu(albumInfoViewModel)
                    SelectSortBottomSheetComponent(
                        ifSelectOneYear = { true },
                        ifSelectStartEndYear = { true },
                        ifSelectSortType = { true },
                        ifSelectFavorite = { true },
                        onSortTypeSelect = SortSelectedAction(albumInfoViewModel, musicItems),
                        sortType = { queryData.value.sortType },
                        defaultSortType = { albumInfoViewModel.defaultSortType },
                        isFavorite = { queryData.value.isFavorite == true },
                        onSelectFavorite = FavoriteToggleAction(albumInfoViewModel, musicItems),
                        selectSortTypes = SortTypeEnum.entries,
                        yearSet = { mainViewModel.yearSet },
                        selectYear = { queryData.value.yearList?.get(0) },
                        onSelectYear = YearSelectedAction(albumInfoViewModel, musicItems),
                        selectYears = { queryData.value.yearList },
                        onSelectYears = YearListFilterAction(albumInfoViewModel, musicItems),
                        isSortChange = { albumInfoViewModel.isSortChange },
                        onSelectClear = ClearFilterAction(albumInfoViewModel, musicItems),
                    )
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(Modifier.fillMaxSize().padding(paddingValues)) {
            item {
                // The cover is a square 60% as wide as the screen.
                Box(Modifier.fillMaxWidth(0.6f).aspectRatio(1f).padding(16.dp)) {
                    XyImage(Modifier.fillMaxSize(), uri = album?.pic, contentDescription = album?.name)
                }
            }
            item {
                XyRow {
                    Text(
                        album?.artists.orEmpty(),
                        style = MaterialTheme.typography.titleMedium,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The spacer pushes the two play buttons to the end of the row, after the
                    // artists text.
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = {
                        if (dataType == MusicDataTypeEnum.ALBUM) {
                            // For an album, sequential play goes through the suspending
                            // musicPlayContext with the album id, so it is launched in the
                            // screen's scope. For a playlist, play is called directly.
                            scope.launch { albumInfoViewModel.musicPlayContext.album(OnMusicPlayParameter("", albumId = itemId)) }
                        } else {
                            albumInfoViewModel.play("", PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
                        }
                    }) {
                        Icon(Icons.AutoMirrored.Filled.PlaylistPlay, stringResource(R.string.sequential_playback))
                    }
                    // Shuffle calls play the same way for both albums and playlists.
                    IconButton(onClick = { albumInfoViewModel.play("", PlayerTypeEnum.RANDOM_PLAY) }) {
                        Icon(Icons.Default.Shuffle, stringResource(R.string.random_play))
                    }
                }
            }
            // Items are keyed by itemId. A slot whose item is not loaded yet returns early and
            // draws nothing.
            items(musicItems.itemCount, key = musicItems.itemKey { it.itemId }) { index ->
                val music = musicItems[index] ?: return@items
                ListItem(
                    modifier = Modifier.clickable {
                        // A click plays in order starting from this song.
                        albumInfoViewModel.play(music.itemId, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
                    },
                    colors = ListItemDefaults.colors(containerColor = Color.Transparent),
                    leadingContent = { Text((index + 1).toString(), Modifier.size(32.dp)) },
                    headlineContent = { Text(music.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
                    supportingContent = {
                        Text(music.artists.joinToString(), maxLines = 1, overflow = TextOverflow.Ellipsis)
                    },
                    trailingContent = {
                        // From a playlist the menu can take the song out of it; the list is then read again.
                        IconButton(onClick = {
                            show(music, if (dataType == MusicDataTypeEnum.PLAYLIST) { { scope.launch { albumInfoViewModel.getAlbumInfoData(); musicItems.refresh() } } } else null)
                        }) {
                            // The label is the song name followed by the suffix text, so each
                            // row's button has its own label.
                            Icon(Icons.Default.MoreVert, music.name + stringResource(R.string.other_operations_button_suffix))
                        }
                    },
                )
            }
        }
    }
}

/** The playlist page's menu: import a playlist file as a new playlist, export this one as M3U. */
@Composable
private fun PlaylistMenu(albumInfoViewModel: AlbumInfoViewModel) {
    val context = LocalContext.current
    val scope = rememberCoroutineScope()
    val ifShowPlaylistMenu = remember { mutableStateOf(false) }
    val lastClickTime = remember { mutableLongStateOf(0L) }
    // These strings are read here because the launcher callback runs outside composition, where
    // stringResource cannot be called.
    val unknownPlaylist = stringResource(R.string.unknown_playlist)
    val importPlaylist = stringResource(R.string.import_playlist)
    // The picker's uri, null if the user cancels, is passed as is to the import action.
    val importLauncher = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocument()) { uri ->
        ImportPlaylistFileAction(context, unknownPlaylist, importPlaylist, scope, albumInfoViewModel)(uri)
    }
    // A cancelled save gives a null uri and nothing is written. exportPlaylist is called again
    // here, separately from the call that named the file.
    val exportLauncher = rememberLauncherForActivityResult(ActivityResultContracts.CreateDocument(ExportType.M3U8.mimeType)) { uri ->
        uri?.let { writePlaylistFile(context, it, albumInfoViewModel.exportPlaylist()) }
    }
    Box {
        // Taps within 500 ms of the last accepted one are ignored, using lastClickTime.
        IconButton(onClick = ShowPlaylistMenuClick(PLAYLIST_MENU_DEBOUNCE, lastClickTime, ifShowPlaylistMenu)) {
            Icon(Icons.Default.MoreHoriz, stringResource(R.string.playlist_menu))
        }
        DropdownMenu(expanded = ifShowPlaylistMenu.value, onDismissRequest = { ifShowPlaylistMenu.value = false }) {
            DropdownMenuItem(
                text = { Text(stringResource(R.string.import_playlist)) },
                onClick = ImportPlaylistPickerAction(importLauncher, ifShowPlaylistMenu)
            )
            // The menu is closed before the save dialog opens. The file name is the playlist's
            // name followed by the string form of ExportType.M3U8.
            DropdownMenuItem(
                text = { Text(stringResource(R.string.export_playlist)) },
                onClick = {
                    ifShowPlaylistMenu.value = false
                    exportLauncher.launch("${albumInfoViewModel.exportPlaylist().name}${ExportType.M3U8}")
                }
            )
        }
    }
}

/**
 * The debounce window for the playlist menu button, in milliseconds.
 */
private const val PLAYLIST_MENU_DEBOUNCE = 500L

/** Writes [playlist] as M3U to the file [uri]. */
private fun writePlaylistFile(context: Context, uri: Uri, playlist: PlaylistParser.Playlist) {
    // Every exception is caught and shown as a toast, so a failed export never reaches the caller.
    try {
        // use closes the stream even if writing fails. A null stream is turned into an IOException
        // carrying the uri text.
        context.contentResolver.openOutputStream(uri)?.use { it.write(PlaylistParser.toM3U(playlist).toByteArray()) }
            ?: throw IOException(uri.toString())
    } catch (e: Exception) {
        // The toast falls back to the exception's toString when it has no localized message.
        Toast.makeText(context, e.localizedMessage ?: e.toString(), Toast.LENGTH_LONG).show()
    }
}
