package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two network playback item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda12(
    val selectionManager: SelectionManager<*, *>,
    val networkPlaybackItem: RecentlyPlayedItem.NetworkPlaybackItem,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // classId 0 selects lambda 33 and every other value selects lambda 32; either result is
        // returned unchanged.
        return when (classId) {
            0 -> `recentItem$lambda$33`(selectionManager, networkPlaybackItem)
            else -> `recentItem$lambda$32`(selectionManager, networkPlaybackItem)
        }
    }
}
