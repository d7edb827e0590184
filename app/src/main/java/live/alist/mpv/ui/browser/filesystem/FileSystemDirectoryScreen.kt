/*
 * Serializable screen destination holding a directory path; its Content renders
 * FileSystemBrowserScreen with that path.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.runtime.Composable
import kotlinx.serialization.Serializable
import live.alist.mpv.presentation.Screen

@Serializable
data class FileSystemDirectoryScreen(val path: String) : Screen {
    @Composable
    override fun Content() {
        FileSystemBrowserScreen(path)
    }
}
