/*
 * Builds the music client's home page from a set of HomeViewModel flows: connection, newest
 * albums, recent songs, playlists, loading flag and recommendations. A Scaffold holds a top bar of
 * navigation and refresh actions. Below it, a LazyColumn lays out the sections in a fixed order:
 * an optional loading bar, shortcut icons, daily recommendations, latest albums, up to HOME_SONGS
 * songs, and playlists with create, menu, edit and delete controls. Playback and playlist changes
 * go to the view model, through helper functions that build the click handlers. One remembered
 * playlistName state is shared by the create dialog and the edit action.
 */
package live.alist.mpv.musicml.ui.screens

import live.alist.mpv.musicml.ui.ext.brashColor
import org.koin.compose.koinInject
import live.alist.mpv.musicml.config.BackgroundConfig
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Album
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.rounded.Repeat
import androidx.compose.material.icons.rounded.Shuffle
import androidx.compose.material.icons.filled.Favorite
import androidx.compose.material.icons.filled.LibraryMusic
import androidx.compose.material.icons.filled.Category
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.Search
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Shuffle
import androidx.compose.material.icons.filled.SwapHoriz
import androidx.compose.material3.Card
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.ListItem
import androidx.compose.material3.ListItemDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.foundation.layout.Row
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.show
import live.alist.mpv.musicml.ui.xy.XyEdit
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.entity.data.music.OnMusicPlayParameter
import live.alist.mpv.musicml.localdata.data.album.XyAlbum
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.localdata.enums.PlayerTypeEnum
import live.alist.mpv.musicml.localdata.enums.MusicDataTypeEnum
import live.alist.mpv.musicml.router.Album
import live.alist.mpv.musicml.router.AlbumInfo
import live.alist.mpv.musicml.router.Artist
import live.alist.mpv.musicml.router.Download
import live.alist.mpv.musicml.router.FavoriteList
import live.alist.mpv.musicml.router.Genres
import live.alist.mpv.musicml.router.ConnectionManagement
import live.alist.mpv.musicml.router.Local
import live.alist.mpv.musicml.router.Music
import live.alist.mpv.musicml.router.Search
import live.alist.mpv.musicml.router.Setting
import live.alist.mpv.musicml.ui.components.LazyRowComponent
import live.alist.mpv.musicml.ui.components.TopAppBarComponent
import live.alist.mpv.musicml.ui.components.TopAppBarTitle
import live.alist.mpv.musicml.ui.xy.XyImage
import live.alist.mpv.musicml.ui.xy.XyRow
import live.alist.mpv.musicml.viewmodel.HomeViewModel
import org.koin.androidx.compose.koinViewModel

/**
 * The music client's home: the connection in use and the newest albums of its server.
 */
@Composable
fun HomeScreen(modifier: Modifier = Modifier) {
    val homeViewModel: HomeViewModel = koinViewModel()
    val navigator = LocalNavigator.current
    // connectionConfig is collected with an explicit null start value. Until it emits, the title
    // falls back to the Home string.
    val connection by homeViewModel.connectionConfig.collectAsState(null)
    val newestAlbums by homeViewModel.newestAlbumList.collectAsState()
    // Kept as a State object rather than a delegated value, so the click handlers built from it
    // read the list as it is when tapped, not as it was when the handler was built.
    val musicRecentlyList = homeViewModel.musicRecentlyList.collectAsState()
    // Reads the same State for the song items shown below.
    val musicList by musicRecentlyList
    val playlists by homeViewModel.playlists.collectAsState()
    val loading by homeViewModel.loading.collectAsState()
    // Also kept as a State object, so the recommendation play handlers read the current list when
    // they run.
    val recommendedMusicList = homeViewModel.recommendedMusicList.collectAsState()
    val scope = rememberCoroutineScope()
    // Shared by the create dialog and EditPlaylistNameAction. The create button clears it before
    // opening its dialog.
    val playlistName = remember { mutableStateOf("") }
    // These strings are resolved here because stringResource is composable and cannot be called
    // inside the onClick lambdas that use them.
    val createPlaylist = stringResource(R.string.create_playlist)
    val modifyPlaylistName = stringResource(R.string.modify_playlist_name)
    val deletePlaylist = stringResource(R.string.delete_playlist)
    // Kept out of the list's items: the loading row above them shifts their indexes, which drops
    // what an item remembers (the open menu closed when a load ended).
    val lastMenuClickTime = remember { mutableLongStateOf(0L) }
    // This timestamp is separate from lastMenuClickTime and is handed only to the Refresh menu
    // item's handler. It lives here, outside the items, for the same reason.
    val lastRefreshClickTime = remember { mutableLongStateOf(0L) }
    // Drives whether the playlist DropdownMenu is expanded. The menu button's handler and the
    // Refresh handler both receive it.
    val ifShowPlaylistMenu = remember { mutableStateOf(false) }
    // While true, the Refresh menu item is disabled. The refresh handler receives this state.
    val ifRefreshingPlaylist = remember { mutableStateOf(false) }
    val backgroundConfig = koinInject<BackgroundConfig>()
    // homeBrash is read at indexes 0 and 1, so BackgroundConfig must supply at least two colours.
    // The container is transparent so that gradient shows behind the content.
    Scaffold(
        modifier = modifier.brashColor(backgroundConfig.homeBrash[0], backgroundConfig.homeBrash[1]),
        containerColor = Color.Transparent,
        topBar = {
            TopAppBarComponent(
                title = { TopAppBarTitle(connection?.name ?: stringResource(R.string.home)) },
                actions = {
                    IconButton(onClick = { manualRefresh(homeViewModel) }) {
                        Icon(Icons.Default.Refresh, stringResource(R.string.refresh_login))
                    }
                    IconButton(onClick = { navigator.navigate(Search) }) {
                        Icon(Icons.Default.Search, stringResource(R.string.search))
                    }
                    IconButton(onClick = { navigator.navigate(FavoriteList) }) {
                        Icon(Icons.Default.Favorite, stringResource(R.string.my_favorites))
                    }
                    IconButton(onClick = { navigator.navigate(Genres) }) {
                        Icon(Icons.Default.Category, stringResource(R.string.genres))
                    }
                    IconButton(onClick = { navigator.navigate(Artist) }) {
                        Icon(Icons.Default.Person, stringResource(R.string.artist))
                    }
                    IconButton(onClick = { navigator.navigate(ConnectionManagement) }) {
                        Icon(Icons.Default.SwapHoriz, stringResource(R.string.open_add_or_switch_data_sources))
                    }
                }
            )
        }
    ) { paddingValues ->
        LazyColumn(modifier = Modifier.fillMaxSize().padding(paddingValues)) {
            // Each "no data" row below also checks !loading. While a load runs, empty sections
            // show this bar instead of an empty message.
            if (loading) item { LinearProgressIndicator(Modifier.fillMaxWidth()) }
            item {
                XyRow(horizontal = Arrangement.Start) {
                    IconButton(onClick = { navigator.navigate(Album) }) {
                        Icon(Icons.Default.Album, stringResource(R.string.album))
                    }
                    IconButton(onClick = { navigator.navigate(Local) }) {
                        Icon(Icons.Default.LibraryMusic, stringResource(R.string.local_music))
                    }
                    IconButton(onClick = { navigator.navigate(Setting) }) {
                        Icon(Icons.Default.Settings, stringResource(R.string.music_settings))
                    }
                    IconButton(onClick = { navigator.navigate(Download) }) {
                        Icon(Icons.Default.Download, stringResource(R.string.download_list))
                    }
                }
            }
            item {
                // Remembered inside the item, so it lives only while this row is composed. The
                // row's three buttons share it, so a time recorded by one is seen by the other
                // two.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                XyRow {
                    // Each helper is called during composition and returns the onClick lambda. Its
                    // arguments are 500L, the row's shared timestamp and, for the play buttons,
                    // the State object rather than the list.
                    TextButton(onClick = DebouncedDailyRecommendClick(500L, lastClickTime, navigator)) {
                        Text(stringResource(R.string.daily_recommendations), style = MaterialTheme.typography.titleMedium)
                    }
                    // The weighted Spacer takes all free width and pushes the two play buttons to
                    // the row's end.
                    Spacer(Modifier.weight(1f))
                    IconButton(onClick = PlayRecommendedSequentialClick(500L, lastClickTime, homeViewModel, recommendedMusicList)) {
                        Icon(Icons.Rounded.Repeat, stringResource(R.string.list_loop) + " " + stringResource(R.string.daily_recommendations))
                    }
                    IconButton(onClick = PlayRecommendedRandomClick(500L, lastClickTime, homeViewModel, recommendedMusicList)) {
                        Icon(Icons.Rounded.Shuffle, stringResource(R.string.random_play) + " " + stringResource(R.string.daily_recommendations))
                    }
                }
            }
            item {
                XyRow { Text(stringResource(R.string.latest_albums), style = MaterialTheme.typography.titleMedium) }
            }
            item {
                // "No data" appears only when the list is empty and nothing is loading. During a
                // load, an empty HomeAlbumRow is composed instead.
                if (newestAlbums.isEmpty() && !loading) {
                    XyRow { Text(stringResource(R.string.no_data)) }
                } else {
                    // A tap opens the album's detail screen, typed as ALBUM.
                    HomeAlbumRow(newestAlbums, onClick = { navigator.navigate(AlbumInfo(it.itemId, MusicDataTypeEnum.ALBUM)) })
                }
            }
            item {
                // This timestamp is separate from the daily-recommendation row's, and the two
                // buttons of this row share it.
                val lastClickTime = remember { mutableLongStateOf(0L) }
                XyRow {
                    Text(stringResource(R.string.music), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.weight(1f))
                    TextButton(onClick = { navigator.navigate(Music) }) { Text(stringResource(R.string.view_more)) }
                    // The music section's play buttons get the recent-songs State, so they read
                    // whatever list is current when tapped.
                    IconButton(onClick = DebouncedSequentialPlayClick(500L, lastClickTime, homeViewModel, musicRecentlyList)) {
                        Icon(Icons.AutoMirrored.Filled.PlaylistPlay, stringResource(R.string.sequential_playback))
                    }
                    IconButton(onClick = DebouncedRandomPlayClick(500L, lastClickTime, homeViewModel, musicRecentlyList)) {
                        Icon(Icons.Default.Shuffle, stringResource(R.string.random_play))
                    }
                }
            }
            // This row is added as a separate item only when the list is empty and no load is
            // running.
            if (musicList.isEmpty() && !loading) item { XyRow { Text(stringResource(R.string.no_data)) } }
            // Only the first HOME_SONGS songs are listed. For example, 25 recent songs show 10
            // rows. Keys use itemId, so duplicate ids would make the column throw.
            items(musicList.take(HOME_SONGS), key = { "music-" + it.itemId }) { music ->
                HomeMusicItem(music) {
                    // The tapped song's id goes with the whole musicList, not only the shown
                    // slice, so sequential playback can continue past the tenth song.
                    homeViewModel.musicList(OnMusicPlayParameter(music.itemId), musicList, PlayerTypeEnum.SEQUENTIAL_PLAYBACK)
                }
            }
            item {
                XyRow {
                    Text(stringResource(R.string.playlist), style = MaterialTheme.typography.titleMedium)
                    Spacer(Modifier.weight(1f))
                    // The name is cleared before the dialog opens, so text typed earlier doesn't
                    // reappear. The dialog's editor reads playlistName on each recomposition, and
                    // confirming launches savePlaylistName in the screen's scope.
                    IconButton(onClick = {
                        playlistName.value = ""
                        show(AlertDialogObject(
                            title = createPlaylist,
                            content = { XyEdit(playlistName.value, onValueChange = { playlistName.value = it }) },
                            ifShowNoButton = true,
                            confirmButtonOnPressed = { scope.launch { savePlaylistName(homeViewModel, playlistName) } },
                        ))
                    }) {
                        Icon(Icons.Default.Add, createPlaylist)
                    }
                    Box {
                        // The Box anchors the DropdownMenu to this button. The handler gets the
                        // menu's timestamp and the expanded flag.
                        IconButton(onClick = ShowPlaylistMenuClick(500L, lastMenuClickTime, ifShowPlaylistMenu)) {
                            Icon(Icons.Default.MoreVert, stringResource(R.string.playlist_menu))
                        }
                        // Any dismissal, such as a tap outside, closes the menu by clearing the
                        // flag.
                        DropdownMenu(expanded = ifShowPlaylistMenu.value, onDismissRequest = { ifShowPlaylistMenu.value = false }) {
                            // The refresh handler receives the scope, both flags and its own
                            // timestamp. Its enabled state follows ifRefreshingPlaylist.
                            DropdownMenuItem(
                                text = { Text(stringResource(R.string.refresh)) },
                                enabled = !ifRefreshingPlaylist.value,
                                onClick = RefreshPlaylistClick(500L, lastRefreshClickTime, scope, ifShowPlaylistMenu, homeViewModel, ifRefreshingPlaylist),
                            )
                        }
                    }
                }
            }
            item {
                // As with the other sections, the empty message is suppressed while loading.
                if (playlists.isEmpty() && !loading) {
                    XyRow { Text(stringResource(R.string.no_playlists)) }
                } else {
                    // OpenAlbumAction returns a function, which is invoked at once on click. The
                    // menu slot adds Edit and Delete buttons under each playlist card.
                    HomeAlbumRow(playlists, onClick = { OpenAlbumAction(navigator, it)() }) { playlist ->
                        Row {
                            // These helpers get the playlist and the labels resolved earlier at
                            // the top of HomeScreen. The edit helper also gets the shared
                            // playlistName state.
                            IconButton(onClick = EditPlaylistNameAction(playlist, modifyPlaylistName, playlistName, homeViewModel)) {
                                Icon(Icons.Default.Edit, modifyPlaylistName)
                            }
                            IconButton(onClick = ShowDeletePlaylistDialog(deletePlaylist, playlist, homeViewModel)) {
                                Icon(Icons.Default.Delete, deletePlaylist)
                            }
                        }
                    }
                }
            }
        }
    }
}

/**
 * The maximum number of recent songs listed on the home page.
 */
private const val HOME_SONGS = 10

/** A song: cover, name and artists; a click plays it. */
@Composable
private fun HomeMusicItem(music: XyMusic, onClick: () -> Unit) {
    // The whole row is clickable and transparent over the gradient. Artists are joined with the
    // default ", " separator, for example ["A", "B"] becomes "A, B", and cut to one line.
    ListItem(
        modifier = Modifier.clickable(onClick = onClick),
        colors = ListItemDefaults.colors(containerColor = Color.Transparent),
        leadingContent = {
            XyImage(Modifier.size(48.dp), uri = music.pic, contentDescription = music.name)
        },
        headlineContent = { Text(music.name, maxLines = 1, overflow = TextOverflow.Ellipsis) },
        supportingContent = {
            Text(music.artists.joinToString(), maxLines = 1, overflow = TextOverflow.Ellipsis)
        },
    )
}

/** A row of album cards: cover, name, artists and [menu] (if any); a click opens the album. */
@Composable
private fun HomeAlbumRow(
    albums: List<XyAlbum>,
    onClick: (XyAlbum) -> Unit,
    menu: (@Composable (XyAlbum) -> Unit)? = null,
) {
    // Cards are keyed by itemId, so each album keeps its composed state when the list changes.
    LazyRowComponent {
        items(albums, key = { it.itemId }) { album ->
            Card(modifier = Modifier.width(140.dp), onClick = { onClick(album) }) {
                Column {
                    Box(Modifier.fillMaxWidth().aspectRatio(1f)) {
                        XyImage(Modifier.fillMaxSize(), uri = album.pic, contentDescription = album.name)
                    }
                    Text(
                        album.name,
                        modifier = Modifier.padding(horizontal = 8.dp, vertical = 4.dp),
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The artists line is drawn only when the text is neither null nor blank.
                    // Cards without it are shorter, so heights in one row can differ.
                    if (!album.artists.isNullOrBlank()) Text(
                        album.artists,
                        modifier = Modifier.padding(start = 8.dp, end = 8.dp, bottom = 8.dp),
                        style = MaterialTheme.typography.bodySmall,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis
                    )
                    // The menu is drawn only when one is passed. The latest-albums row passes
                    // none, and the playlists row passes Edit and Delete buttons.
                    menu?.invoke(album)
                }
            }
        }
    }
}
