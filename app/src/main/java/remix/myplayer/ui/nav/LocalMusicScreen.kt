package remix.myplayer.ui.nav

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import live.alist.mpv.AppCompositionLocalProvider
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject
import remix.myplayer.ui.dialog.TimerDialog
import remix.myplayer.ui.theme.ThemeController

/** The local music player: its theme, nav controller and view models around [AppNav]. */
@Serializable
object LocalMusicScreen : Screen {
    @Composable
    override fun Content() {
        AppCompositionLocalProvider(koinInject<ThemeController>()) {
            AppNav()
            TimerDialog()
        }
    }
}
