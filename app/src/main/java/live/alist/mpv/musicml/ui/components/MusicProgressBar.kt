/*
 * Shows playback progress as a row of two time labels above a small draggable slider. The left
 * label formats the position parameter, while the slider's fill comes from the state that
 * playProgress derives from duration and the progress flow, so the two are fed separately by the
 * caller. Slider drags are passed straight to onValueChange as a Float, and the caller decides how
 * to seek with that value. Colours, track scale and thumb size only affect drawing.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.BasicText
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.Flow
import live.alist.mpv.musicml.common.utils.LrcUtils
import live.alist.mpv.musicml.extension.playProgress
import live.alist.mpv.musicml.ui.xy.XySmallSlider

/**
 * 音乐播放进度条组件
 * 功能：显示播放进度，支持拖动调节播放位置
 * @param position 当前播放位置（毫秒）
 * @param progress 进度的数据流
 * @param duration 音频总时长（毫秒）
 * @param scale 缩放比例
 * @param onValueChange 进度值变化回调函数（拖动时触发）
 * @param modifier 自定义修饰符
 * @param activeColor 已播放部分的颜色
 * @param inactiveColor 未播放部分的颜色
 * @param bgColor 进度条背景颜色
 * @param thumbWidth 进度条滑块(thumb)的宽度
 * @param thumbHeight 进度条滑块(thumb)的高度
 * @param style 时间文本的样式
 */
@Composable
fun MusicProgressBar(
    position: Long,
    progress: Flow<Long>,
    duration: Long,
    scale: Float,
    onValueChange: (Float) -> Unit,
    modifier: Modifier = Modifier,
    activeColor: Color = MaterialTheme.colorScheme.onSurface,
    inactiveColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f), // 进度条颜色
    bgColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest, // 进度条背景颜色
    thumbWidth: Float = 4f, // 进度拖动条的大小宽
    thumbHeight: Float = 6f, // 进度拖动条的大小高
    style: TextStyle = TextStyle(color = Color.Gray, fontSize = 12.sp) // 大小，颜色
) {
    // 获取播放进度状态（当前播放时间占总时长的比例）
    val playProgress = playProgress(duration, progress)
    // The slider below draws its track at 4.dp times scale, so scale 1.5 gives a 6.dp track. Its
    // thumbRadius takes thumbHeight in dp, which is 6.dp by default.
    Column(
        modifier = modifier.fillMaxWidth().padding(vertical = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // 时间显示行：左侧显示当前时间，右侧显示总时长
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.Top
        ) {
            // This label formats the position argument, not the progress flow, so it changes only
            // when the caller recomposes with a new position.
            BasicText(
                text = LrcUtils.formatTime(position),
                style = style
            )
            // The total duration goes through the same LrcUtils.formatTime, and SpaceBetween in
            // the row keeps it against the right edge.
            BasicText(
                text = LrcUtils.formatTime(duration),
                style = style
            )
        }
        // 间距
        Spacer(modifier = Modifier.height(8.dp))
        // 自定义播放进度条（小巧版）
        XySmallSlider(
            progress = playProgress.value,
            onProgressChanged = onValueChange,
            activeColor = activeColor,
            inactiveColor = inactiveColor,
            trackColor = bgColor,
            height = 4.dp * scale,
            thumbRadius = thumbHeight.dp
        )
    }
}
