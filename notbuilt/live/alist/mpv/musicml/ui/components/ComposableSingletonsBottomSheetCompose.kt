/*
 * Holds one shared composable that draws Material 3's default bottom-sheet drag handle.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.BottomSheetDefaults
import androidx.compose.runtime.Composable

internal object ComposableSingletonsBottomSheetCompose {
    val lambda_968862293: @Composable () -> Unit = {
        BottomSheetDefaults.DragHandle()
    }
}
