/*
 * Binds the view model and a paged item list to a no-argument callback that calls
 * refreshArtistItems for classId 0 and retryArtistItems otherwise.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

class ArtistInfoScreenKtLambda4(
    private val model: ArtistInfoViewModel,
    private val items: LazyPagingItems<*>,
    private val classId: Int,
) : () -> Any? {
    override fun invoke(): Any? = when (classId) {
        0 -> refreshArtistItems(model, items)
        else -> retryArtistItems(model, items)
    }
}
