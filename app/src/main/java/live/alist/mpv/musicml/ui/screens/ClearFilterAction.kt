/*
 * Suspend no-argument action that asks the album view model to clear its filter or sort, passing a
 * paged-list refresh as the callback.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class ClearFilterAction(
    private val model: AlbumInfoViewModel,
    private val items: LazyPagingItems<*>,
) : suspend () -> Unit {
    override suspend fun invoke() {
        model.clearFilterOrSort(RefreshAfterClear(items))
    }
}
