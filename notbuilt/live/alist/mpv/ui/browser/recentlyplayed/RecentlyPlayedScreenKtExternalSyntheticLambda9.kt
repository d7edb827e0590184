package live.alist.mpv.ui.browser.recentlyplayed

import live.alist.mpv.ui.browser.selection.SelectionManager

// Picks one of two playlist item lambdas that share the same captured values.
class RecentlyPlayedScreenKtExternalSyntheticLambda9(
    val selectionManager: SelectionManager<*, *>,
    val playlistItem: RecentlyPlayedItem.PlaylistItem,
    val classId: Int,
) : () -> Any? {

    override fun invoke(): Any? {
        // Only classId 0 picks lambda 40; every other value, including unexpected ones, picks
        // lambda 42.
        return when (classId) {
            0 -> `recentItem$lambda$40`(selectionManager, playlistItem)
            else -> `recentItem$lambda$42`(selectionManager, playlistItem)
        }
    }
}
