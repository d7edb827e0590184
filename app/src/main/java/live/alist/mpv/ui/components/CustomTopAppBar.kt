/*
 * Draws a fixed-height top bar whose title stays centred on the full bar width, whatever sits on
 * either side. A Surface paints the container colour. Inside it, a Box stacks three layers, each
 * aligned on its own. The start Row holds startActions and then a 24dp navigation slot. The middle
 * layer is the full-width title. The end Row holds endActions and then trailingActions. The layers
 * overlap rather than share one Row, so wide side content never shifts the title; only the title's
 * 48dp side padding keeps them apart.
 */
package live.alist.mpv.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.ProvideTextStyle
import androidx.compose.material3.Surface
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/**
 * 自定义TopAppBar，实现标题绝对居中
 * 布局：左侧(startActions + navigationIcon) | 绝对居中标题 | 右侧(endActions + trailingActions)
 * 使用Box绝对定位确保左右两侧宽度相等时标题位于中间，支持非对称的左右两侧内容
 */
@Composable
fun CustomTopAppBar(
    title: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    navigationIcon: @Composable () -> Unit = {},
    endActions: @Composable RowScope.() -> Unit = {},
    startActions: @Composable RowScope.() -> Unit = {},
    trailingActions: @Composable RowScope.() -> Unit = {},  // trailingActions，显示在 endActions 最右边
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(containerColor = Color.Transparent),
    statusBarPadding: Boolean = true
) {
    // Of the TopAppBarColors passed in, only containerColor is read, so its other colours have no
    // effect on this bar.
    Surface(
        modifier = modifier.fillMaxWidth(),
        color = colors.containerColor
    ) {
        // The status-bar padding comes before height in the modifier chain, so the inset is added
        // outside these 32dp. With a 24dp inset, the bar is 24dp + 32dp = 56dp tall.
        val topBarHeight = 32.dp
        
        // TopStart is only the default alignment. Each child sets its own align, so all three
        // layers are centred vertically within the 32dp.
        Box(
            modifier = Modifier
                .then(if (statusBarPadding) Modifier.fillMaxWidth().statusBarsPadding() else Modifier.fillMaxWidth())
                .height(topBarHeight),
            contentAlignment = Alignment.TopStart
        ) {
            // 左侧：startActions + navigationIcon
            Row(
                modifier = Modifier
                    .align(Alignment.CenterStart)
                    .padding(start = 4.dp),
                horizontalArrangement = Arrangement.Start,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // startActions 独立在前
                Row(
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // startActions get their own Row so that, however many there are, they always
                    // come before the navigation slot.
                    startActions()
                }
                // navigationIcon 紧接其后
                Box(
                    modifier = Modifier.size(24.dp),  // 固定24x24
                    contentAlignment = Alignment.Center
                ) {
                    // This 24x24dp slot is laid out even when navigationIcon is the empty default,
                    // so startActions are always followed by 24dp of space.
                    navigationIcon()
                }
            }
            
            // 绝对居中的标题
            Box(
                modifier = Modifier
                    .align(Alignment.Center)
                    .fillMaxWidth()
                    .padding(horizontal = 48.dp, vertical = 0.dp),  // 水平padding避免与两侧按钮重叠
                contentAlignment = Alignment.Center
            ) {
                // The 48dp side inset fits the default left side of 4dp + 24dp = 28dp. Adding one
                // 24dp start action makes 52dp, which overlaps the title, because the layers are
                // not measured against each other. The title inherits titleMedium unless it sets
                // its own style.
                ProvideTextStyle(MaterialTheme.typography.titleMedium) {
                    title()
                }
            }
            
            // 右侧：endActions + trailingActions
            Row(
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 4.dp),
                horizontalArrangement = Arrangement.End,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // endActions
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The end Row has 4dp of padding from the right edge, and endActions come
                    // first within it.
                    endActions()
                }
                // trailingActions 显示在最右边
                Row(
                    horizontalArrangement = Arrangement.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // trailingActions sit in a separate Row after endActions, so they always take
                    // the rightmost place.
                    trailingActions()
                }
            }
        }
    }
}
