/*
 * Hands the year list read from yearListDelegate to onSetSelectRangeYear, then hides the bottom
 * sheet.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

suspend fun yearRangeSelect(
    onSetSelectRangeYear: suspend (list: List<Int>) -> Unit,
    bottomSheetState: SheetState,
    yearListDelegate: MutableState<List<Int>>,
) {
    onSetSelectRangeYear(yearRangeFilterComponentYearList(yearListDelegate))
        // Hiding waits for the callback to return, so the sheet stays open if the callback throws.
        bottomSheetState.hide()
}
