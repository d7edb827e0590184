package live.alist.mpv.musicml.ui.screens

import androidx.paging.compose.LazyPagingItems

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicViewModel

// Toggles selection of every item currently loaded in the pager.
internal fun selectAllHomeMusic(musicViewModel: MusicViewModel, homeMusicPager: LazyPagingItems<XyMusic>) {
    // items holds only loaded entries, so rows in pages not yet loaded are not toggled.
    musicViewModel.selectControl.toggleSelectionAll(
        homeMusicPager.itemSnapshotList.items.map { it.itemId }
    )
}
