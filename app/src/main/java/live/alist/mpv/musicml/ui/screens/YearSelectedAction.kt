/*
 * Applies one chosen year as a single-element year filter, with an inline lambda that refreshes
 * the paged items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class YearSelectedAction(
    private val model: AlbumInfoViewModel,
    private val items: LazyPagingItems<*>,
) : suspend (Int?) -> Unit {
    override suspend fun invoke(selectedYear: Int?) {
        // A null selection skips the model call entirely, so neither the filter nor the refresh
        // runs.
        selectedYear?.let {
            model.setFilterYear(listOf(it)) { items.refresh() }
        }
    }
}
