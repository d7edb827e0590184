/*
 * Hides the song's bottom menu, then asks the view model to remove the song from the list it is
 * shown in.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

import live.alist.mpv.musicml.localdata.data.music.XyMusic
import live.alist.mpv.musicml.viewmodel.MusicBottomMenuViewModel

/*
********************************************
******* 从所在的列表中删除这首歌曲 ************
********************************************
*/
internal suspend fun hideSheetAndRemoveMusic(
    sheetState: SheetState,
    model: MusicBottomMenuViewModel,
    music: XyMusic
) {
    // Removal only starts after the sheet has finished hiding.
    sheetState.hide()
    model.removeMusicResource(music)
}
