package live.alist.mpv.ui.browser.recentlyplayed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the item to the suspending playlist click handler.
internal class RecentlyPlayedScreenKtRecentItemsContent311112511(
    val onPlaylistClick: suspend (RecentlyPlayedItem) -> Unit,
    val item: RecentlyPlayedItem,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The passed scope is unused; this returns only after onPlaylistClick finishes, rethrowing its
     * exceptions.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onPlaylistClick(item)
    }
}
