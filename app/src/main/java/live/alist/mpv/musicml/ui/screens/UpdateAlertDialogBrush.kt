/*
 * Forwards the alert dialog brush's color strings and their matching colors to the background
 * configuration in one suspending call.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

// 设置提示对话框背景画笔颜色
internal suspend fun updateAlertDialogBrush(
    viewModel: InterfaceSettingViewModel,
    colorStrList: List<String>,
    colors: List<Color>
) {
    // Both lists are passed as given, with no size check here.
    viewModel.backgroundConfig.updateAlertDialogBrash(colorStrList, colors)
}
