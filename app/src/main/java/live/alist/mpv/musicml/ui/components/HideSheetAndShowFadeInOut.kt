/*
 * Hides the current bottom sheet, then sets the fade-in/out flag to true.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState

/**
 * 隐藏底部弹窗并显示淡入淡出  * @param sheetState 底部弹窗状态  * @param ifShowFadeInOut 是否显示淡入淡出  */internal suspend fun hideSheetAndShowFadeInOut(sheetState: SheetState,
                                     ifShowFadeInOut: MutableState<Boolean>) {
    sheetState.hide()
    // Set after hide() returns, so anything watching this flag sees it change only once the sheet
    // has closed.
    ifShowFadeInOut.value = true
}
