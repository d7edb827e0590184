/*
 * Builds the body of a color settings dialog as a composable lambda whose receiver is the dialog
 * object. The body is a transparent column that shows the color preview and picker, followed by a
 * reset button. The picker writes into the shared temporary color and string states, which a
 * confirm action can apply later. The reset button skips those states: it applies the default
 * color and closes the dialog through the receiver.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.github.skydoves.colorpicker.compose.ColorPickerController
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.components.AlertDialogObject
import live.alist.mpv.musicml.ui.xy.XyButton
import live.alist.mpv.musicml.ui.xy.XyColumn

// 颜色配置选项卡内容
internal fun ColorConfigDialogContent(
    onSetColor: (String, Color) -> Unit,  // 颜色设置回调
    onDefaultColor: () -> Color,  // 默认颜色提供函数
    onColor: () -> Color,  // 当前颜色提供函数
    colorController: ColorPickerController,  // 颜色控制器
    tmpColor: MutableState<Color>,  // 临时颜色
    tmpColorStr: MutableState<String>  // 临时颜色（字符串）
): @Composable AlertDialogObject.() -> Unit = {
    XyColumn(
        backgroundColor = Color.Transparent,
        paddingValues = PaddingValues()
    ) {
        // Here this is the column's ColumnScope, which invoke takes as its argument.
        ColorPreviewContent(  // 颜色预览内容（色块预览）
            onColor,  // 初始颜色
            colorController,  // 颜色控制器
            tmpColor,  // 临时颜色
            tmpColorStr  // 临时颜色（字符串）
        ).invoke(this)
    }
    XyButton(
        onClick = remember(onSetColor, onDefaultColor, this) {
            // The remember call is keyed on both callbacks and the dialog, so a new action is
            // built only when one of them changes. Here this is the receiver dialog that the reset
            // action dismisses.
            ResetColorAction(    // 重置为默认颜色
                onSetColor,  // 颜色设置回调
                onDefaultColor,  // 默认颜色提供函数
                this
            )
        },
        text = stringResource(R.string.reset)
    )
}
