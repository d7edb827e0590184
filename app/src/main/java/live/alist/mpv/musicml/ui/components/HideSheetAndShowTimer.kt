/*
 * Suspends until the bottom sheet is hidden, then sets the caller's flag so the timer dialog
 * appears.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/*
********************************************
***************** 显示定时器 *******************
********************************************
*/
internal suspend fun hideSheetAndShowTimer(
    sheetState: SheetState,
    ifTimer: MutableState<Boolean>
) {
    sheetState.hide()
    ifTimer.value = true
}
