/*
 * Works like a four-way switch on classId: each target receives the selection manager, the video
 * item and the (RecentlyPlayedItem) -> Unit callback, in that order, and its result is returned as
 * Any? without change.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of four video item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda5(
    val selectionManager: SelectionManager<*, *>,
    val videoItem: RecentlyPlayedItem.VideoItem,
    val function1: (RecentlyPlayedItem) -> Unit,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // 0 goes to `recentItem$lambda$16`, 1 to `$18` and 2 to `$11`; any other classId, such as
        // 3 or 99, goes to `$20`.
        return when (classId) {
            0 -> `recentItem$lambda$16`(selectionManager, videoItem, function1)
            1 -> `recentItem$lambda$18`(selectionManager, videoItem, function1)
            2 -> `recentItem$lambda$11`(selectionManager, videoItem, function1)
            else -> `recentItem$lambda$20`(selectionManager, videoItem, function1)
        }
    }
}
