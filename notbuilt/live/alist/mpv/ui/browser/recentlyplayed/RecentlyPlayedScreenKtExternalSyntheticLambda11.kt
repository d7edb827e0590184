package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two network playback item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda11(
    val selectionManager: SelectionManager<*, *>,
    val networkPlaybackItem: RecentlyPlayedItem.NetworkPlaybackItem,
    val function1: (RecentlyPlayedItem) -> Unit,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only classId 0 runs lambda 39; any other value runs lambda 38, so an unexpected id
        // silently takes the second branch.
        return when (classId) {
            0 -> `recentItem$lambda$39`(selectionManager, networkPlaybackItem, function1)
            else -> `recentItem$lambda$38`(selectionManager, networkPlaybackItem, function1)
        }
    }
}
