/*
 * When invoked, passes the pending color string and pending color held in two shared states to the
 * color callback.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

// 确认颜色设置
internal class ConfirmColorAction(
    private val onSetColor: (String, Color) -> Unit,  // 颜色设置回调
    private val tmpColorStr: MutableState<String>,  // 临时颜色（字符串）
    private val tmpColor: MutableState<Color>  // 临时颜色
) : () -> Unit {
    override fun invoke() {
        // Both states are read at call time, so the callback gets whatever the picker last wrote
        // into them.
        onSetColor(
            tmpColorStr.value,  // 颜色字符串
            (tmpColor.value  
        ))
    }
}
