/*
 * Holds a selection manager, a playlist item, a CoroutineScope and a suspending handler; invoke is
 * not itself suspending and hands all four, in that order, to one of two top-level functions
 * chosen by classId.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two playlist item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda8(
    val selectionManager: SelectionManager<*, *>,
    val playlistItem: RecentlyPlayedItem.PlaylistItem,
    val coroutineScope: CoroutineScope,
    val function2: suspend (RecentlyPlayedItem) -> Unit,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // classId 0 selects `recentItem$lambda$46`; every other value selects
        // `recentItem$lambda$45`.
        return when (classId) {
            0 -> `recentItem$lambda$46`(selectionManager, playlistItem, coroutineScope, function2)
            else -> `recentItem$lambda$45`(selectionManager, playlistItem, coroutineScope, function2)
        }
    }
}
