package live.alist.mpv.ui.browser.recentlyplayed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the item to the suspending playlist click handler.
internal class RecentlyPlayedScreenKtRecentItemsContent321112511(
    val onPlaylistClick: suspend (RecentlyPlayedItem) -> Unit,
    val item: RecentlyPlayedItem,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Scope is unused; suspends until onPlaylistClick returns, and its exceptions reach the caller
     * unchanged.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onPlaylistClick(item)
    }
}
