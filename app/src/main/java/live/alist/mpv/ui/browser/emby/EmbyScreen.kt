/*
 * Serializable screen object that fills the space with a themed surface and hosts a nested
 * navigation graph.
 */
package live.alist.mpv.ui.browser.emby

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.welsavo.app.ui.navigation.AppNavigation
import kotlinx.serialization.Serializable
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.MainScreen

@Serializable
object EmbyScreen : Screen {
    @Composable
    override fun Content() {
        Surface(
            modifier = Modifier.fillMaxSize(),
            color = MaterialTheme.colorScheme.background,
            contentColor = MaterialTheme.colorScheme.onBackground
        ) {
            // Each tab change passes its show flag straight to the browser's shared bottom bar, so
            // the nested navigation decides whether that bar is visible.
            AppNavigation(
                onTabChange = { show -> 
                    MainScreen.updateBottomBarVisibility(show)
                }
            )
        }
    }
}
