/*
 * Applies the default color through the color callback, together with its #AARRGGBB text, then
 * closes the dialog.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.components.dismiss

// 重置为默认颜色
internal class ResetColorAction(
    private val onSetColor: (String, Color) -> Unit,  // 颜色设置回调
    private val onDefaultColor: () -> Color,  // 默认颜色提供函数
    private val alertObject: AlertDialogObject  // 提示对话框管理对象
) : () -> Unit {
    override fun invoke() {
        // onDefaultColor is called twice, once for the text and once for the color. For example,
        // opaque red gives toArgb 0xFFFF0000, which formats as #FFFF0000.
        onSetColor(
            String.format("#%08X", onDefaultColor().toArgb()),  // 转为 ARGB 并格式化
            onDefaultColor()  // 获取默认颜色
        )
        // Runs only after the callback returns.
        alertObject.dismiss()  // 关闭对话框
    }
}
