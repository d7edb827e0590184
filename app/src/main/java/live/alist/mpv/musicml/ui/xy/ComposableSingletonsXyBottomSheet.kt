/*
 * Shares one lambda that draws the Material 3 default bottom-sheet drag handle; the file-wide
 * opt-in covers its experimental API.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.xy

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.runtime.Composable

internal val defaultDragHandle: @Composable () -> Unit = {
    BottomSheetDefaults.DragHandle()
}
