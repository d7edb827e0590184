package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState

suspend fun hideSheet(sheetState: SheetState) {
    // Suspends until the sheet's hide animation ends.
    sheetState.hide()
}
