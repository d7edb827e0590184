/*
 * Wraps the app's navigation host in the theme's composition locals and a snack bar host fed by
 * MessageNotifier, and adds the app-wide dialogs. Everything in the Box is padded up by the
 * navigation bar height.
 */
package remix.myplayer.ui.nav

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import live.alist.mpv.AppCompositionLocalProvider
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import org.koin.compose.koinInject
import remix.myplayer.ui.dialog.AddSongsToPlayListDialog
import remix.myplayer.ui.dialog.LoadingDialog
import remix.myplayer.ui.dialog.SongDetailDialog
import remix.myplayer.ui.dialog.TimerDialog
import remix.myplayer.ui.theme.ThemeController

/**
 * The local music player: its theme, nav controller and view models around [AppNav], above the
 * main screen's navigation bar.
 */
@Serializable
object LocalMusicScreen : Screen {
    @Composable
    override fun Content() {
        AppCompositionLocalProvider(koinInject<ThemeController>()) {
            // Remembered so the same host state survives recomposition, and the collector keyed on
            // it in ProvideSnackBarHostState is not restarted.
            val snackbarHostState = remember { SnackbarHostState() }
            Box(Modifier.padding(bottom = LocalNavigationBarHeight.current)) {
                ProvideSnackBarHostState(snackbarHostState) { AppNav() }
                // Placed after AppNav inside the Box, so the snack bar draws on top of it, centred
                // at the bottom.
                SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
            }
            // The dialogs sit outside the padded Box and are composed after it.
            TimerDialog()
            AddSongsToPlayListDialog()
            SongDetailDialog()
            LoadingDialog()
        }
    }
}
