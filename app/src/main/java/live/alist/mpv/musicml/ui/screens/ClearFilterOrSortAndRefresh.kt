/*
 * Clears the view model's filter or sort, handing it a callback that refreshes the home pager so
 * the list reloads.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicViewModel

internal suspend fun clearFilterOrSortAndRefresh(musicViewModel: MusicViewModel, homeMusicPager: LazyPagingItems<XyMusic>) {
    musicViewModel.clearFilterOrSort { homeMusicPager.refresh() }
}
