/*
 * Suspends while the Material3 bottom sheet moves to its hidden state, so work after run starts
 * only once hiding finishes.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.SheetState

/**
 * 隐藏播放详情面板主体
 */
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
class SnackBarPlayerHide(
    private val playerSheetState: SheetState
) {
    suspend fun run() {
        playerSheetState.hide()
    }
}
