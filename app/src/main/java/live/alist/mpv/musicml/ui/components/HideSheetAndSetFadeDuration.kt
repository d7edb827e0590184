/*
 * Closes the bottom sheet, then hands the fade duration in milliseconds from the mutable long
 * state to a callback.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableLongState

/**
 * 隐藏底部弹窗并设置淡入淡出时间  * @param bottomSheetState 底部弹窗状态  * @param onSetFadeDurationMs 设置淡入淡出时间回调函数  * @param fadeDurationMs 淡入淡出时间
 */internal suspend fun hideSheetAndSetFadeDuration(
    bottomSheetState: SheetState,
    onSetFadeDurationMs: (Long) -> Unit,
    fadeDurationMs: MutableLongState) {
    bottomSheetState.hide()
    // The callback is not a suspend function, so it runs straight through once the hide animation
    // has finished.
    onSetFadeDurationMs(fadeDurationMs.longValue)
}
