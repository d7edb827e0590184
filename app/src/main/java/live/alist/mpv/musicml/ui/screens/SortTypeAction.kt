/*
 * Applies a chosen sort order through the view model and hands it a callback that refreshes the
 * home music pager.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems
import live.alist.mpv.musicml.common.enums.SortTypeEnum
import live.alist.mpv.musicml.viewmodel.MusicViewModel

class SortTypeAction(
    private val musicViewModel: MusicViewModel,
    private val homeMusicPager: LazyPagingItems<*>
){
    suspend operator fun invoke(ste: SortTypeEnum){
        // The pager refresh is passed as a callback rather than run after this call.
        musicViewModel.setSortedData(ste) {
            homeMusicPager.refresh()
        }
    }
}
