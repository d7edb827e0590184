/*
 * Toggles a track's favorite flag through the view model and passes a callback that refreshes the
 * home music pager.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.viewmodel.MusicViewModel

class FavoriteAction(
    private val musicViewModel: MusicViewModel,
    private val homeMusicPager: LazyPagingItems<*>
){
    suspend operator fun invoke(b: Boolean){
        musicViewModel.setFavorite(b){
            homeMusicPager.refresh()
        }
    }
}
