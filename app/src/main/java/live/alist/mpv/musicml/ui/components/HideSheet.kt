/*
 * Suspends until the bottom sheet's hide animation finishes, so callers can run later steps after
 * it.
 */
@file:OptIn(ExperimentalMaterial3Api::class)

package live.alist.mpv.musicml.ui.components

import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState

/**
 * 隐藏底部弹窗
 * @param sheetState 底部弹窗状态
 */
internal suspend fun hideSheet(sheetState: SheetState) {
    sheetState.hide()
}
