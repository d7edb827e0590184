/*
 * A singleton screen that shows a navigation bar with every MainTab and, above it, the selected
 * tab's screen in an AnimatedContent. Its bar-visibility and permission flags are Compose state
 * held on the object, so other screens can flip them and MainScreen recomposes. Content picks the
 * first tab from persistentSelectedTab, or else the default-tab preference. It then runs
 * selectedTabEffect when that preference changes and persistSelectedTabEffect on each selection.
 * The transition direction follows tab order, and the bar's height reaches tab screens through
 * LocalNavigationBarHeight.
 */
package live.alist.mpv.ui.browser

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Icon
import androidx.compose.material3.NavigationBar
import androidx.compose.material3.NavigationBarItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Density
import kotlinx.serialization.Serializable
import live.alist.mpv.openlist.OpenListScreen
import live.alist.mpv.ui.browser.emby.EmbyScreen
import live.alist.mpv.ui.browser.folderlist.FolderListScreen
import live.alist.mpv.ui.browser.playlist.PlaylistScreen
import live.alist.mpv.ui.browser.recentlyplayed.RecentlyPlayedScreen
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.PlayerPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.player.NavigationAnimStyle
import live.alist.mpv.ui.preferences.SettingsTopBar
import org.koin.compose.koinInject

/**
 * The start screen: a navigation bar of [MainTab]s over the selected tab's screen.
 */
@Serializable
object MainScreen : Screen {
    /** The tab selected last, so a new composition of this screen opens on it again. */
    var persistentSelectedTab: MainTab? = null

    /** Set by a tab's screen that needs the whole height (see [updateBottomBarVisibility]). */
    var shouldHideNavigationBar by mutableStateOf(false)

    /** The screen each tab shows; a tab without one shows its label. */
    private val tabScreens: Map<MainTab, Screen> = mapOf(
        MainTab.FILE_SERVER to OpenListScreen,
        MainTab.FOLDERS to FolderListScreen,
        MainTab.RECENTLY_PLAYED to RecentlyPlayedScreen,
        MainTab.PLAYLISTS to PlaylistScreen,
        MainTab.MEDIA_SERVER to EmbyScreen,
        MainTab.NETWORK to live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingScreen,
        MainTab.MUSIC to live.alist.mpv.ui.browser.emby.MusicScreen,
        MainTab.LOCAL_MUSIC to remix.myplayer.ui.nav.LocalMusicScreen,
    )

    /** Whether the Folders tab's media permission is denied; the tab reports it on each change. */
    var isPermissionDenied by mutableStateOf(false)
        /**
         * Written only through updatePermissionState.
         */
        private set

    fun updatePermissionState(isDenied: Boolean) {
        isPermissionDenied = isDenied
    }

    /**
     * Inverts the argument: show = false sets shouldHideNavigationBar to true, which slides the
     * bar out.
     */
    fun updateBottomBarVisibility(show: Boolean) {
        shouldHideNavigationBar = !show
    }

    @Composable
    override fun Content() {
        val appearancePreferences = koinInject<AppearancePreferences>()
        val playerPreferences = koinInject<PlayerPreferences>()
        val defaultTab = appearancePreferences.defaultTab.collectAsState()
        val appNavStyle = playerPreferences.appNavStyle.collectAsState()
        val animationSpeed = playerPreferences.animationSpeed.collectAsState()
        // Every enum entry in declaration order, so the bar always lists all tabs in MainTab's
        // order.
        val availableTabs = MainTab.entries
        // The initial tab is chosen once per composition; later changes to the default preference
        // reach selectedTab only through the effect below.
        val selectedTab = remember { mutableStateOf(persistentSelectedTab ?: defaultTab.value) }
        val density = LocalDensity.current

        // Re-keyed on the default-tab value; hands the tab list, the selection state and the
        // preference state to selectedTabEffect.
        LaunchedEffect(availableTabs, defaultTab.value) {
            selectedTabEffect(availableTabs, selectedTab, defaultTab)
        }
        // Runs on every selection change, including the first composition, and passes the tab to
        // persistSelectedTabEffect.
        LaunchedEffect(selectedTab.value) {
            persistSelectedTabEffect(selectedTab.value)
        }

        Scaffold(
            topBar = { SettingsTopBar() },
            bottomBar = {
                AnimatedVisibility(
                    visible = !shouldHideNavigationBar,
                    enter = slideInVertically(initialOffsetY = ::initialOffset),
                    exit = slideOutVertically(targetOffsetY = ::targetOffset),
                ) {
                    // Tapping an item only replaces selectedTab's value; the AnimatedContent below
                    // reacts to that change.
                    NavigationBar {
                        availableTabs.forEach { tab ->
                            NavigationBarItem(
                                selected = selectedTab.value == tab,
                                onClick = { selectedTab.value = tab },
                                icon = { Icon(tab.icon, contentDescription = null) },
                                label = { Text(stringResource(tab.labelRes)) },
                            )
                        }
                    }
                }
            },
        ) { padding ->
            // Tab screens draw behind the bar and pad their own content by its height.
            CompositionLocalProvider(LocalNavigationBarHeight provides padding.calculateBottomPadding()) {
                // Only the top bar's padding is applied here; the bottom inset goes to the tab
                // screens through LocalNavigationBarHeight.
                AnimatedContent(
                    targetState = selectedTab.value,
                    modifier = Modifier.padding(top = padding.calculateTopPadding()),
                    transitionSpec = { screenTransition(density, appNavStyle, animationSpeed, this) },
                    label = "MainTab",
                ) { tab ->
                    TabContent(tab)
                }
            }
        }
    }

    @Composable
    private fun TabContent(tab: MainTab) {
        // tabScreens has an entry for each of the eight current tabs. A tab added to MainTab
        // without an entry here shows its centred label instead.
        val screen = tabScreens[tab]
        if (screen != null) {
            screen.Content()
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Text(stringResource(tab.labelRes))
            }
        }
    }

    /** A tab further along the bar comes in the forward direction. */
    private fun screenTransition(
        density: Density,
        appNavStyle: State<NavigationAnimStyle>,
        animationSpeed: State<Float>,
        scope: AnimatedContentTransitionScope<MainTab>,
    ): ContentTransform = buildNavTransition(
        scope.targetState.ordinal > scope.initialState.ordinal,
        appNavStyle.value,
        animationSpeed.value,
        density,
    )

    /** The bar slides in from, and out to, below its own height. */
    private fun initialOffset(height: Int): Int = height

    /**
     * Returning the full height, not its negative, makes the exit go downward too, so the bar
     * leaves entirely below the screen.
     */
    private fun targetOffset(height: Int): Int = height
}
