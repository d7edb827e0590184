/*
 * Serializable screen object that draws a full-size themed surface and renders the music module's
 * own main screen inside it.
 */
package live.alist.mpv.ui.browser.emby

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import kotlinx.serialization.Serializable
import live.alist.mpv.musicml.ui.screens.MainScreen
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.LocalNavigationBarHeight

@Serializable
object MusicScreen : Screen {
    @Composable
    override fun Content() {
        // Bottom padding reads the navigation bar height from the composition local, so content
        // stops above the space that bar occupies.
        Surface(
            modifier = Modifier.fillMaxSize().padding(bottom = LocalNavigationBarHeight.current),
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
           MainScreen()
        }
    }
}
