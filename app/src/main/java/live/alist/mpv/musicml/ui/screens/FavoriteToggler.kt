/*
 * Sends the view model's current favorite flag to the data source manager, together with the
 * artist type and the supplied artist id, then hands the returned result back to the view model.
 */
package live.alist.mpv.musicml.ui.screens

import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.common.enums.MusicTypeEnum
import live.alist.mpv.musicml.viewmodel.ArtistInfoViewModel

private class FavoriteToggler(
    private val artistInfoViewModel: ArtistInfoViewModel,
    private val artistId: () -> String,
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val b = artistInfoViewModel.dataSourceManager.setFavoriteData(
            MusicTypeEnum.ARTIST,
            artistId(),
            artistInfoViewModel.ifFavorite
        )
        artistInfoViewModel.updateFavorite(b)
    }
}
