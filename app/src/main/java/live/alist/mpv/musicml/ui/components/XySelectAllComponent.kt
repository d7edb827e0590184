/*
 * Shows a row for selecting or deselecting all items: a RadioButton that reflects isSelectAll, a
 * label that switches between the deselect and select strings, and trailing padding. The row only
 * reads isSelectAll and never changes it, so the label changes only when the caller passes a new
 * value after onSelectAll runs. Taps on the row pass through a 500 ms throttle, but taps on the
 * RadioButton call onSelectAll directly.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import live.alist.mpv.R
import live.alist.mpv.musicml.ui.theme.XyTheme

/**
 * XySelectAllComponent
 *
 * 一个用于显示“全选/取消全选”的组件，该组件包含一个单选按钮和相应的文本。
 *
 * @param isSelectAll 指示当前是否全选的状态，默认值为 false。
 * @param horizontalArrangement 定义内容的水平排列方式，默认值为 [Arrangement.Start]。
 * @param verticalAlignment 定义内容的垂直对齐方式，默认值为 [Alignment.CenterVertically]。
 * @param onSelectAll 当点击“全选”按钮时触发的回调函数。
 */
@Composable
fun XySelectAllComponent(
    isSelectAll: Boolean = false,
    horizontalArrangement: Arrangement.Horizontal = Arrangement.Start,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    onSelectAll: () -> Unit
) = Row(
    modifier = Modifier
        .clip(RoundedCornerShape(XyTheme.dimens.corner))
        .composed {
            // 500ms 内的重复点击被忽略
            var lastClickTime by remember { mutableLongStateOf(0L) }
            // The clickable sits inside composed, so each use of this modifier keeps its own
            // remembered lastClickTime, and the whole clipped rounded row is the touch target.
            clickable(enabled = true, onClickLabel = null, role = null) {
                val now = System.currentTimeMillis()
                // For example, clicks at 1000 ms and 1300 ms are 300 ms apart, so the second is
                // dropped, while a click at 1600 ms is 600 ms after the first and passes; since
                // lastClickTime starts at 0, the first click always passes.
                if (now - lastClickTime >= 500L) {
                    // Only accepted clicks move the timestamp, so dropped clicks don't extend the
                    // window.
                    lastClickTime = now
                    onSelectAll()
                }
            }
        },
    horizontalArrangement = horizontalArrangement,
    verticalAlignment = verticalAlignment
) {
    // RadioButton提供选择状态
    RadioButton(
        selected = isSelectAll,
        onClick = {
            onSelectAll()
        }
    )
    
    // The label names what a tap will do, so it offers deselect when everything is selected and
    // select otherwise.
    if (isSelectAll) {
        Text(stringResource(R.string.deselect_all), fontWeight = FontWeight.W600)
    } else {
        Text(stringResource(R.string.select_all), fontWeight = FontWeight.W600)
    }

    // The trailing spacer, contentPadding wide, keeps the label off the clipped end edge of the
    // row.
    Spacer(modifier = Modifier.width(XyTheme.dimens.contentPadding))
}
