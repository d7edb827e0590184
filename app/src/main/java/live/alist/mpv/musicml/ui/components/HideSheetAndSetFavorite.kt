/*
 * Closes the bottom sheet, then records a favorite choice by passing the track's itemId and the
 * favorite flag to the view model.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.State
import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel

/**
 * Must be called from a coroutine; if it is cancelled while the sheet hides, setFavoriteMusic is
 * never called.
 */
internal suspend fun hideSheetAndSetFavorite(
    sheetState: SheetState,
    model: MusicBottomMenuViewModel,
    music :XyMusic,
    favoriteState: State<Boolean>
) {
    // The favorite value is read and written only after hiding finishes.
    sheetState.hide()
    model.setFavoriteMusic(music.itemId, favoriteState.value)
}
