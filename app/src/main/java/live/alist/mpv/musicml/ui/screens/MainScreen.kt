/*
 * Root composable of the music client. It waits until the main view model knows whether a
 * connection is saved, then builds the navigation state and Navigator. It picks a colour scheme
 * from the theme setting and exposes the navigator, the view model and the background gradient
 * settings through composition locals. RootNavTransition then switches between the navigation
 * host, with its player and menu overlays, and the connection screen. The dialog host sits outside
 * that switch.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation3.ui.NavDisplay
import live.alist.mpv.musicml.compositionLocal.LocalMainViewModel
import live.alist.mpv.musicml.compositionLocal.LocalNavigator
import live.alist.mpv.musicml.config.BackgroundConfig
import live.alist.mpv.musicml.config.setting.SettingsManager
import live.alist.mpv.musicml.localdata.enums.ThemeTypeEnum
import live.alist.mpv.musicml.ui.theme.LocalXyBackgroundBrash
import live.alist.mpv.musicml.ui.theme.XyBackgroundBrash
import live.alist.mpv.musicml.router.Home
import live.alist.mpv.musicml.router.Navigator
import live.alist.mpv.musicml.router.RootNavTransition
import live.alist.mpv.musicml.router.entryProvider
import live.alist.mpv.musicml.router.rememberNavigationState
import live.alist.mpv.musicml.router.toEntries
import live.alist.mpv.musicml.ui.components.AlertDialogHost
import live.alist.mpv.musicml.ui.components.AddPlaylistBottomComponent
import live.alist.mpv.musicml.ui.components.MusicBottomMenuComponent
import live.alist.mpv.musicml.ui.components.MusicPlayerComponent
import live.alist.mpv.musicml.ui.components.SnackBarPlayerComponent
import live.alist.mpv.musicml.viewmodel.MainViewModel
import org.koin.androidx.compose.koinViewModel
import org.koin.compose.koinInject

/**
 * The music client: its own navigation (one back stack per top-level route, Home first) shown
 * through NavDisplay, with the Navigator and the MainViewModel provided to every screen, and the
 * mini player bar under them. Until a
 * server connection is saved it shows the connection screen instead.
 */
@Composable
fun MainScreen() {
    val mainViewModel: MainViewModel = koinViewModel()
    val ifConnectionSaved by mainViewModel.ifConnectionSaved.collectAsState()
    // While ifConnectionSaved is null, the composable returns early and draws nothing. The rest
    // composes once a value arrives.
    val saved = ifConnectionSaved ?: return
    val navigationState = rememberNavigationState(
        startRoute = Home,
        topLevelRoutes = remember { setOf(Home) }
    )
    // Keyed on navigationState, so the Navigator is rebuilt only when that state object is
    // replaced.
    val navigator = remember(navigationState) { Navigator(navigationState) }
    val backgroundConfig: BackgroundConfig = koinInject()
    val background by backgroundConfig.config.collectAsState()
    val themeType by koinInject<SettingsManager>().settingsData.collectAsState()
    // SYSTEM keeps the colour scheme of the enclosing MaterialTheme. LIGHT and DARK use the
    // library defaults.
    MaterialTheme(colorScheme = when (themeType.themeType) {
        ThemeTypeEnum.LIGHT -> lightColorScheme()
        ThemeTypeEnum.DARK -> darkColorScheme()
        ThemeTypeEnum.SYSTEM -> MaterialTheme.colorScheme
    }) {
    // XyBackgroundBrash is rebuilt from the current config on each recomposition, so screens
    // reading the local see changes straight away.
    CompositionLocalProvider(
        LocalNavigator provides navigator,
        LocalMainViewModel provides mainViewModel,
        LocalXyBackgroundBrash provides XyBackgroundBrash(
            background.imageFilePath, background.ifEnabled, backgroundConfig.globalBrash, background.ifChangeOneColor, background.ifGlobalBrash
        ),
    ) {
        // The lambda receives the saved flag, and its value decides which branch is drawn.
        RootNavTransition(state = saved) { connectionSaved ->
            Box(Modifier.fillMaxSize()) {
                if (connectionSaved) {
                    // Back events from NavDisplay go through the same Navigator the screens use.
                    NavDisplay(
                        entries = navigationState.toEntries(entryProvider),
                        onBack = { navigator.goBack() },
                    )
                    // These are drawn after NavDisplay inside the Box, so they stack above it. The
                    // full player appears only while ifShowMusicPlayer is true.
                    SnackBarPlayerComponent(Modifier.align(Alignment.BottomCenter))
                    if (mainViewModel.ifShowMusicPlayer) MusicPlayerComponent()
                    MusicBottomMenuComponent()
                    AddPlaylistBottomComponent()
                } else {
                    // Shown until a connection is saved, with null passed as its argument.
                    ConnectionScreen(null)
                }
                // Placed outside the if, so dialogs can appear in both branches.
                AlertDialogHost()
            }
        }
    }
}
}
