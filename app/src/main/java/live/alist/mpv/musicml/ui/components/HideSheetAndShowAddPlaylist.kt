/*
 * Hides this sheet, then opens the add-to-playlist sheet for one track by its itemId.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import live.alist.mpv.musicml.localdata.data.music.XyMusic

suspend fun SheetState.hideSheetAndShowAddPlaylist(music: XyMusic) {
    // hide() suspends until the sheet is hidden, so the next sheet opens afterwards.
    hide()
    // Open the add-to-playlist sheet for this single track
    AddPlaylistBottomData(true, musicIdList = listOf(music.itemId)).show()
}
