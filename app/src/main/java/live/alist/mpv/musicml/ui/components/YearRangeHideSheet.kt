/*
 * Hides the given bottom sheet, suspending until the hide finishes or is cancelled.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

suspend fun yearRangeHideSheet(bottomSheetState: SheetState) {
        bottomSheetState.hide()
}
