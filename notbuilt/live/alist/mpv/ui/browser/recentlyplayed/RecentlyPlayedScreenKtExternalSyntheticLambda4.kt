/*
 * Forwards the selection manager and video item to one of four top-level functions and returns its
 * result; classId, fixed at construction, alone decides which one.
 */
package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of four video item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda4(
    val selectionManager: SelectionManager<*, *>,
    val videoItem: RecentlyPlayedItem.VideoItem,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // 0, 1 and 2 map to `recentItem$lambda$17`, `$19` and `$12`; 3 or any other value maps to
        // `$21`.
        return when (classId) {
            0 -> `recentItem$lambda$17`(selectionManager, videoItem)
            1 -> `recentItem$lambda$19`(selectionManager, videoItem)
            2 -> `recentItem$lambda$12`(selectionManager, videoItem)
            else -> `recentItem$lambda$21`(selectionManager, videoItem)
        }
    }
}
