/*
 * A serializable root destination whose content renders the file system browser with a null
 * argument.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.runtime.Composable

import kotlinx.serialization.Serializable

import live.alist.mpv.presentation.Screen

@Serializable
object FileSystemBrowserRootScreen : Screen {
    @Composable
    override fun Content() {
        FileSystemBrowserScreen(null)
    }
}
