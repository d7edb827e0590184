/*
 * Returns, on each call, the second color of the alert dialog background brush.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

// 获取提示对话框背景画笔的第二个颜色
internal class AlertDialogBrushColorProvider(
    private val viewModel: InterfaceSettingViewModel
) : () -> Color {
    override fun invoke(): Color {
        // Index 1 needs the brush list to hold at least two entries. The value is read on every
        // call, so later brush changes show up.
        return Color(viewModel.backgroundConfig.alertDialogBrash[1].value)
    }
}
