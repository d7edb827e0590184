/*
 * Assembles the local library's main screen. HomeScreen filters the settings' library tabs down to
 * the enabled ones, and that list drives the tab row, the pager's page count, the sort menu and
 * the floating button, each looked up by the pager's current page. Once any tab is disabled, a
 * page's position and its tab's tag differ, so content and buttons are chosen by tag while the
 * pager and tabs go by index. The locate flow connects the songs tab's floating button to
 * SongScreen.
 */
package remix.myplayer.ui.screen.home

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MyLocation
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.FloatingActionButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.PrimaryScrollableTabRow
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Tab
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import live.alist.mpv.R
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.screen.RemoteFAButton
import remix.myplayer.ui.widget.popup.ScreenPopupButton
import remix.myplayer.ui.screen.RemoteScreen
import remix.myplayer.ui.screen.library.AlbumScreen
import remix.myplayer.ui.screen.library.ArtistScreen
import remix.myplayer.ui.screen.library.FolderScreen
import remix.myplayer.ui.screen.library.GenreScreen
import remix.myplayer.ui.screen.library.PlayListScreen
import remix.myplayer.ui.screen.library.SongScreen
import remix.myplayer.ui.dialog.CreatePlayListDialog
import remix.myplayer.ui.widget.app.BottomBar
import remix.myplayer.ui.widget.app.FAButton
import remix.myplayer.ui.widget.app.MultiSelectBar
import remix.myplayer.viewmodel.getMainViewModel
import remix.myplayer.viewmodel.getLibraryViewModel
import remix.myplayer.ui.nav.LocalNavController
import remix.myplayer.ui.widget.common.AppBarAction
import remix.myplayer.ui.widget.common.PopupButton
import remix.myplayer.ui.widget.common.getDefaultAppBarActions
import remix.myplayer.viewmodel.getPlaybackViewModel
import remix.myplayer.viewmodel.settings.SettingViewModel
import remix.myplayer.viewmodel.getSettingViewModel

/** Label of a library tab. */
internal val Library.titleRes: Int
    get() = when (tag) {
        // Tags 0 to 5 map to their own labels; tag 6 and any other value fall through to the
        // remote label.
        0 -> R.string.tab_song
        1 -> R.string.tab_album
        2 -> R.string.tab_artist
        3 -> R.string.tab_genre
        4 -> R.string.tab_playlist
        5 -> R.string.tab_folder
        else -> R.string.tab_remote
    }

/**
 * The library: one page per enabled [Library] tab. The button scrolls the songs tab to the
 * playing song.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun HomeScreen() {
    val settingViewModel = getSettingViewModel()
    val settingsState by settingViewModel.settingsState.collectAsStateWithLifecycle()
    // Page positions index this filtered list; for example, with the album tab disabled, page 1
    // holds tag 2, the artist tab.
    val libraries = settingsState.library.libraries.filter { it.enable }
    val pagerState = rememberPagerState { libraries.size }
    // Has no replay and room for one pending event, so tryEmit never suspends. A tap made while an
    // event is still buffered is dropped, and a tap made with no collector is lost.
    val locateFlow = remember { MutableSharedFlow<Unit>(extraBufferCapacity = 1) }
    val scope = rememberCoroutineScope()
    val libraryViewModel = getLibraryViewModel()
    val multiSelectState by getMainViewModel().multiSelectState.collectAsStateWithLifecycle()
    // Composed unconditionally; the playlist button below only calls show() on the view model's
    // dialog state.
    CreatePlayListDialog()
    Scaffold(
        topBar = {
            if (multiSelectState.isShowInLibrary()) MultiSelectBar(multiSelectState) else TopAppBar(
                title = { Text(stringResource(R.string.main_tab_local_music)) },
                actions = {
                    // The sort menu of the tab shown; the remote tab has none
                    ScreenPopupButton(libraries.getOrNull(pagerState.currentPage)?.takeIf { it.tag != 6 })
                    HomePopupButton()
                    getDefaultAppBarActions().forEach {
                        IconButton(onClick = { it.action() }) {
                            Icon(imageVector = it.icon, contentDescription = it.contentDescription)
                        }
                    }
                }
            )
        },
        bottomBar = { BottomBar(Modifier, getPlaybackViewModel()) },
        floatingActionButton = {
            when (libraries.getOrNull(pagerState.currentPage)?.tag) {
                // The button is chosen by the current page's tag. Tag 0 emits to locateFlow, which
                // ViewPager hands to SongScreen, and tags without a branch show no button.
                0 -> FloatingActionButton(onClick = { locateFlow.tryEmit(Unit) }) {
                    Icon(Icons.Default.MyLocation, "Locate")
                }
                4 -> FAButton { libraryViewModel.createPlaylistState.value.dialogState.show() }
                6 -> RemoteFAButton()
            }
        }
    ) { padding ->
        Column(Modifier.padding(padding).fillMaxSize()) {
            // The selected index follows the pager, so swiping also moves the indicator, while a
            // tab click animates the pager to that page.
            PrimaryScrollableTabRow(selectedTabIndex = pagerState.currentPage) {
                libraries.forEachIndexed { index, library ->
                    Tab(
                        selected = pagerState.currentPage == index,
                        onClick = { scope.launch { pagerState.animateScrollToPage(index) } },
                        text = { Text(stringResource(library.titleRes)) }
                    )
                }
            }
            // weight(1f) gives the pager the height left below the tab row.
            ViewPager(Modifier.weight(1f), libraries, pagerState, locateFlow, settingViewModel)
        }
    }
}

/** The menu of the library's app bar: the play history and the last added songs. */
@Composable
private fun HomePopupButton() {
    val navController = LocalNavController.current
    PopupButton(
        list = listOf(
            AppBarAction(null, stringResource(R.string.drawer_history)) { navController.navigate("history"); Unit },
            AppBarAction(null, stringResource(R.string.drawer_recently)) { navController.navigate("last_added"); Unit },
        ),
        contentDescription = "HomePopup",
        optionClick = { it.action.invoke() }
    )
}

/** The pages of the library tabs, by [Library.tag]. */
@Composable
fun ViewPager(
    modifier: Modifier,
    libraries: List<Library>,
    pagerState: PagerState,
    locateFlow: SharedFlow<*>,
    settingViewModel: SettingViewModel,
) {
    // Content is chosen by the tag of the library at this page index. getOrNull gives null for an
    // index past the list, which renders nothing, and an unknown tag shows the library as text.
    HorizontalPager(state = pagerState, modifier = modifier) { page ->
        when (libraries.getOrNull(page)?.tag) {
            0 -> SongScreen(locateFlow)
            1 -> AlbumScreen()
            2 -> ArtistScreen()
            3 -> GenreScreen()
            4 -> PlayListScreen()
            5 -> FolderScreen()
            6 -> RemoteScreen()
            null -> {}
            else -> Text("Page: ${libraries[page]}")
        }
    }
}
