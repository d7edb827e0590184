/*
 * Declares a navigation key that each screen implements, so a key can also draw its own composable
 * content.
 */
package live.alist.mpv.presentation

import androidx.compose.runtime.Composable
import androidx.navigation3.runtime.NavKey

/**
 * 나브 3 화면 키.
 */
interface Screen : NavKey {
    @Composable
    fun Content()
}
