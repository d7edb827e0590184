/*
 * Each call to invoke passes the selection manager, playlist item, CoroutineScope, State and
 * suspending handler, unchanged and in that order, to one of two top-level functions, and returns
 * that function's result as Any?.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import androidx.compose.runtime.State
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two playlist item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda10(
    val selectionManager: SelectionManager<*, *>,
    val playlistItem: RecentlyPlayedItem.PlaylistItem,
    val coroutineScope: CoroutineScope,
    val state: State<*>,
    val function2: suspend (RecentlyPlayedItem) -> Unit,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only classId 0 reaches `recentItem$lambda$52`; any other value, such as 1 or -3, goes to
        // `recentItem$lambda$48`.
        return when (classId) {
            0 -> `recentItem$lambda$52`(selectionManager, playlistItem, coroutineScope, state, function2)
            else -> `recentItem$lambda$48`(selectionManager, playlistItem, coroutineScope, state, function2)
        }
    }
}
