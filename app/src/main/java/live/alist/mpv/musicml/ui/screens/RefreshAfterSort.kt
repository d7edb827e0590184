/*
 * Suspend callback, handed to the sort call, that reloads the paged items via refresh.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

internal class RefreshAfterSort(
    private val items: LazyPagingItems<*>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        items.refresh()
    }
}
