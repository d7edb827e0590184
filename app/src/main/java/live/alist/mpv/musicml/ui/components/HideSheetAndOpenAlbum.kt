/*
 * Hides the bottom sheet, reports that the player sheet has closed, then hands the song's album
 * value, which may be null, to the album router.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import live.alist.mpv.musicml.localdata.data.music.XyMusic

/*
********************************************
*********** 专辑相关 点击打开专辑信息对话框 ***********
********************************************
*/
internal suspend fun hideSheetAndOpenAlbum(
    sheetState: SheetState,
    onPlayerSheetClose: () -> Unit,
    onAlbumRouter: (String?) -> Unit,
    music: XyMusic
) {
    // hide() suspends until the sheet is hidden, so the close callback and routing wait for it.
    sheetState.hide()
    onPlayerSheetClose()
    onAlbumRouter(music.album)
}
