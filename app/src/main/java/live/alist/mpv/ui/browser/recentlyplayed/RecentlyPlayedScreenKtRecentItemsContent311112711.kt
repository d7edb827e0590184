package live.alist.mpv.ui.browser.recentlyplayed

import kotlinx.coroutines.CoroutineScope

// Coroutine body that hands the item to the suspending playlist click handler.
internal class RecentlyPlayedScreenKtRecentItemsContent311112711(
    val onPlaylistClick: suspend (RecentlyPlayedItem) -> Unit,
    val item: RecentlyPlayedItem,
) : suspend (CoroutineScope) -> Unit {

    /**
     * The coroutineScope argument is ignored; completion and any exception come straight from
     * onPlaylistClick.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        onPlaylistClick(item)
    }
}
