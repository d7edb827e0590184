/*
 * Wraps the Material3 TopAppBar with project defaults: a transparent container, no scroll
 * behaviour unless one is passed, and window insets cut down to the horizontal sides of the system
 * bars, so no status-bar height is reserved at the top. TopAppBarTitle gives the matching
 * heavy-weight text that callers can drop into the title slot.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.WindowInsetsSides
import androidx.compose.foundation.layout.only
import androidx.compose.foundation.layout.systemBars
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarColors
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.material3.TopAppBarScrollBehavior
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight

/**
 * 统一的TopAppBar组件
 *
 * 窗口内边距只取系统栏的水平部分，不在顶部额外留出状态栏高度
 *
 * @param colors TopAppBar颜色配置，默认使用透明背景
 * @param scrollBehavior 滚动行为，默认为null，不处理任何滚动
 * @param actions 在 TopAppBar 末端显示的操作项，使用 RowScope 提供更灵活的布局控制
 * @param title 标题内容
 * @param modifier 修饰符
 * @param navigationIcon 导航图标
 */
@Composable
fun TopAppBarComponent(
    modifier: Modifier = Modifier,
    colors: TopAppBarColors = TopAppBarDefaults.topAppBarColors(
        containerColor = Color.Transparent
    ),
    scrollBehavior: TopAppBarScrollBehavior? = null,
    title: @Composable () -> Unit,
    navigationIcon: @Composable () -> Unit = {},
    actions: @Composable RowScope.() -> Unit = {},
) = TopAppBar(
    title = title,
    modifier = modifier,
    navigationIcon = navigationIcon,
    actions = actions,
    windowInsets = WindowInsets.systemBars.only(WindowInsetsSides.Horizontal),
    colors = colors,
    scrollBehavior = scrollBehavior
)

/**
 * TopAppBar标题组件
 * 提供统一的标题样式，字体粗细为W900
 *
 * @param title 标题文本
 * @param modifier 修饰符
 */
@Composable
fun TopAppBarTitle(
    title: String,
    modifier: Modifier = Modifier,
) {
    // Only the font weight is fixed here; size and colour are left to the ambient text style,
    // which TopAppBar sets for its title slot, so titles stay consistent wherever they appear.
    Text(
        text = title,
        modifier = modifier,
        fontWeight = FontWeight.W900,
    )
}
