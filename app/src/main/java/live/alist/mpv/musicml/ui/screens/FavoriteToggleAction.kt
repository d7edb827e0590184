/*
 * Forwards a favorite toggle's checked value to the album view model, together with a callback
 * that refreshes the paged items.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.AlbumInfoViewModel

internal class FavoriteToggleAction(
    private val model: AlbumInfoViewModel,
    private val items: LazyPagingItems<*>,
) : suspend (Boolean) -> Unit {
    override suspend fun invoke(checked: Boolean) {
        model.setFavorite(checked, RefreshAfterFavorite(items))
    }
}
