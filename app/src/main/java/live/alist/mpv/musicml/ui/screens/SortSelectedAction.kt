/*
 * Forwards the chosen sort type to the album view model along with a callback that refreshes the
 * paged items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class SortSelectedAction(
    private val model: AlbumInfoViewModel,
    private val items: LazyPagingItems<*>,
) : suspend (SortTypeEnum) -> Unit {
    override suspend fun invoke(selected: SortTypeEnum) {
        model.setSortedData(selected, RefreshAfterSort(items))
    }
}
