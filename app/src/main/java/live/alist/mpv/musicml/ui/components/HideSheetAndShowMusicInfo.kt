/*
 * Hides the bottom sheet, waiting for it to finish, then switches on the caller's flag for showing
 * the song information dialog.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/*
********************************************
******* 如果显示歌曲信息对话框 ***************
********************************************
*/
internal suspend fun hideSheetAndShowMusicInfo(
    sheetState: SheetState,
    ifShowMusicInfo: MutableState<Boolean>
) {
    sheetState.hide()
    ifShowMusicInfo.value = true
}
