/*
 * Holds fixed Compose content for the danmaku sheet as lambda values inside one object, so every
 * reference to a value returns the same lambda instance and never builds a new one. Each lambda
 * reads colours, type styles or spacing from MaterialTheme when it runs, so it follows the current
 * theme. None of them holds state or takes an argument.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.Search
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.alist.mpv.ui.theme.spacing

object `ComposableSingletons$DanmakuSheetKt` {
    /**
     * Back arrow tinted with the theme's primary colour. Its content description is set, so screen
     * readers announce it.
     */
    internal val `lambda$1071060096`: @Composable () -> Unit = {
        Icon(
            Icons.AutoMirrored.Filled.ArrowBack, "返回",
            tint = MaterialTheme.colorScheme.primary
        )
    }

    /**
     * Label for searching danmaku, drawn in body-medium type. It takes no parameters, so its text
     * never changes.
     */
    internal val `lambda$_2123523750`: @Composable () -> Unit = {
        Text("搜索弹幕", style = MaterialTheme.typography.bodyMedium)
    }

    /**
     * The search icon passes null as its content description, so accessibility services skip it as
     * decoration.
     */
    internal val `lambda$527494777`: @Composable () -> Unit = {
        val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            Icons.Filled.Search, null,
            modifier = Modifier.size(20.dp),
            tint = onSurfaceVariant
        )
    }

    /**
     * The clear icon is 18 dp, 2 dp smaller than the 20 dp search icon. Unlike the search icon, it
     * carries a content description.
     */
    internal val `lambda$384337243`: @Composable () -> Unit = {
        val onSurfaceVariant = MaterialTheme.colorScheme.onSurfaceVariant
        Icon(
            Icons.Filled.Clear, "清除",
            modifier = Modifier.size(18.dp),
            tint = onSurfaceVariant
        )
    }

    /**
     * Has a ColumnScope receiver, so it fits only slots that take column content. The row is
     * padded by the theme's small spacing, and its two children are spaced by the smaller step.
     */
    internal val `lambda$359008613`: @Composable ColumnScope.() -> Unit = {
        val small = MaterialTheme.spacing.small
        val smaller = MaterialTheme.spacing.smaller
        Row(
            modifier = Modifier.padding(small),
            horizontalArrangement = Arrangement.spacedBy(smaller),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // No progress value is passed, so the spinner runs indefinitely. At 16 dp with a 2 dp
            // stroke it matches the small text beside it.
            CircularProgressIndicator(
                modifier = Modifier.size(16.dp),
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                strokeWidth = 2.dp
            )
            Text(
                "正在搜索其他服务器...",
                color = MaterialTheme.colorScheme.onSecondaryContainer,
                style = MaterialTheme.typography.bodySmall
            )
        }
    }

    /**
     * Static tip telling the user to import local danmaku with the top-right button or to search
     * online. It is drawn in the muted onSurfaceVariant colour.
     */
    internal val `lambda$1696554698`: @Composable ColumnScope.() -> Unit = {
        Text(
            "💡 提示：点击右上角按钮导入本地弹幕，或搜索在线弹幕",
            modifier = Modifier.padding(MaterialTheme.spacing.small),
            color = MaterialTheme.colorScheme.onSurfaceVariant,
            style = MaterialTheme.typography.bodyMedium
        )
    }
}
