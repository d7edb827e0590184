/*
 * Waits for the bottom sheet to hide, then raises the flag the caller watches to show the dialog
 * for setting the song's start and end positions.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/*
********************************************
**************** 显示歌曲首尾位置设置对话框 ***********
********************************************
*/
internal suspend fun hideSheetAndShowHeadAndTail(
    sheetState: SheetState,
    ifShowHeadAndTail: MutableState<Boolean>
) {
    sheetState.hide()
    ifShowHeadAndTail.value = true
}
