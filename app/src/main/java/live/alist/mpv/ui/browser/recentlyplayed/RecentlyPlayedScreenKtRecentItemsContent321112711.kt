package live.alist.mpv.ui.browser.recentlyplayed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the item to the suspending playlist click handler.
internal class RecentlyPlayedScreenKtRecentItemsContent321112711(
    val onPlaylistClick: suspend (RecentlyPlayedItem) -> Unit,
    val item: RecentlyPlayedItem,
) : suspend (CoroutineScope) -> Unit {

    /**
     * Ignores the given scope; finishes only when onPlaylistClick does, passing any exception
     * straight up.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onPlaylistClick(item)
    }
}
