/*
 * Suspend callback, handed to the year-list filter call, that reloads the paged items via refresh.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

internal class RefreshAfterYearList(
    private val items: LazyPagingItems<*>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        items.refresh()
    }
}
