/*
 * Applies a year filter from a list that may hold nulls; the nulls are dropped first, and the
 * callback refreshes the pager.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicViewModel

internal suspend fun setFilterYearFromList(musicViewModel: MusicViewModel, homeMusicPager: LazyPagingItems<XyMusic>, years: List<Int?>) {
    musicViewModel.setFilterYear(years.filterNotNull()) { homeMusicPager.refresh() }
}
