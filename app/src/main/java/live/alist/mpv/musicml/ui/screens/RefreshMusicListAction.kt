/*
 * Wraps the paging list's refresh so callers can run it as a suspending function.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

internal class RefreshMusicListAction(
    private val musicListPage:LazyPagingItems<*>
) {
    suspend operator fun invoke() {
        musicListPage.refresh()
    }
}
