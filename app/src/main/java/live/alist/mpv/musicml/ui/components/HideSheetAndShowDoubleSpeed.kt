/*
 * Hides the bottom sheet and, once it has finished, sets the flag the caller reads to show the
 * playback speed dialog.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/*
********************************************
******************* 显示倍速设置对话框 *******
********************************************
*/
internal suspend fun hideSheetAndShowDoubleSpeed(
    sheetState: SheetState,
    ifDoubleSpeed: MutableState<Boolean>
) {
    sheetState.hide()
    ifDoubleSpeed.value = true
}
