/*
 * Returns, on each call, the second color of the home page background brush.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import live.alist.mpv.musicml.viewmodel.InterfaceSettingViewModel

// 获取主页背景画笔的第二个颜色
internal class HomeBrushColorProvider(
    private val viewModel: InterfaceSettingViewModel
) : () -> Color {
    override fun invoke(): Color {
        // Index 1 needs the brush list to hold at least two entries. The value is read on every
        // call, so later brush changes show up.
        return Color(viewModel.backgroundConfig.homeBrash[1].value)
    }
}
