/*
 * Renders a color picker that starts from the current color, followed by a tile that previews the
 * controller's selected color, including its transparency. The picker is given a handler built
 * from the two shared temporary states. The saved setting is not changed here; a caller must apply
 * the temporary values.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import com.github.skydoves.colorpicker.compose.AlphaTile
import com.github.skydoves.colorpicker.compose.ColorPickerController
import live.alist.mpv.musicml.ui.theme.XyTheme

// 颜色预览内容（色块预览）
internal class ColorPreviewContent(
    private val onColor: () -> Color,  // 初始颜色
    private val colorController: ColorPickerController,  // 颜色控制器
    private val tmpColor: MutableState<Color>,  // 临时颜色
    private val tmpColorStr: MutableState<String>  // 临时颜色（字符串）
) {
    @Composable
    fun invoke(scope: ColumnScope) {
        // This is read on every recomposition, so the picker's starting color follows the current
        // setting.
        val color = onColor()
        SelectColorItem(
            Modifier,
            colorController,
            color,
            remember {
                // remember has no keys, so the handler keeps the first tmpColor and tmpColorStr
                // states, even if later instances pass different ones.
                SelectColorHandler(  // 颜色选择处理回调
                    tmpColor,
                    tmpColorStr
                )
            }
        )
        // The tile uses the same colorController as the picker above, so it shows the picker's
        // current selection at item height with rounded corners.
        AlphaTile(
            Modifier  // 透明度预览平铺
                .size(XyTheme.dimens.itemHeight)
                .clip(RoundedCornerShape(XyTheme.dimens.corner)),
            colorController
        )
    }
}
