/*
 * Closes the bottom sheet, then passes the speed held in the temporary float state to the suspend
 * callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableFloatState

/**
 * 隐藏面板并设置倍速
 * @param sheetState 底部滑动面板状态
 * @param onSetDoubleSpeed 设置倍速
 * @param doubleSpeedTmp 临时倍速
 */
internal suspend fun hideSheetAndSetDoubleSpeed(
    sheetState: SheetState,
    onSetDoubleSpeed: suspend (Float) -> Unit,
    doubleSpeedTmp: MutableFloatState
) {
    sheetState.hide()
    // The value is read after hiding, so it is whatever the state holds once the sheet has closed.
    onSetDoubleSpeed(doubleSpeedTmp.floatValue)
}
