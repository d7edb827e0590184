/*
 * Filters by a single year and refreshes the pager through the callback; a null number does
 * nothing, so no refresh happens.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicViewModel

internal suspend fun setFilterYearFromPager(musicViewModel: MusicViewModel, homeMusicPager: LazyPagingItems<XyMusic>, number: Int?) {
    number?.let { musicViewModel.setFilterYear(listOf(it)) { homeMusicPager.refresh() } }
}
