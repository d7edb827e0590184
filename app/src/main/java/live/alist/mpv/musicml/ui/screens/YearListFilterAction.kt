/*
 * Turns a multi-year selection into a year filter on the view model, passing a callback that
 * refreshes the paged items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class YearListFilterAction(
    private val model: AlbumInfoViewModel,
    private val items: LazyPagingItems<*>,
) : suspend (List<Int?>) -> Unit {
    override suspend fun invoke(selectedYears: List<Int?>) {
        // Nulls are dropped, so [2001, null, 1999] becomes [2001, 1999]; an empty or all-null
        // selection still passes an empty list on.
        val years = selectedYears.mapNotNull { it }
        model.setFilterYear(years, RefreshAfterYearList(items))
    }
}
