/*
 * Passes the year read from yearDelegate to onSetSelectYear, then hides the sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableIntState

suspend fun yearFilterSelect(
    onSetSelectYear: suspend (Int) -> Unit,
    bottomSheetState: SheetState,
    yearDelegate: MutableIntState,
) {
    onSetSelectYear(yearFilterComponentYear(yearDelegate))
    // Runs only after onSetSelectYear returns; if that throws, the sheet stays open.
    bottomSheetState.hide()
}
