/*
 * Draws a floating, rounded toolbar of five icon buttons that fades in and out with the visible
 * flag. Each button passes its click to the matching callback and takes its enabled state from the
 * matching flag, so all behaviour lives in the caller. The first three buttons use the
 * secondary-container palette, the fourth uses the default tonal colours and the fifth uses the
 * error-container palette. Below the composable, each top-level lambda wraps one 24dp Material
 * icon with a fixed English description, for use as an icon slot.
 */
package live.alist.mpv.ui.browser.components

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.windowInsetsPadding
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.ArrowUpward
import androidx.compose.material.icons.filled.Home
import androidx.compose.material3.FilledTonalIconButton
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButtonDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import androidx.compose.material.icons.filled.ContentCopy
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileMove
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.PlaylistAdd

/**
 * 浏览器底部浮动操作栏。
 *
 * 使用 M3 Surface 构造 Floating Toolbar 设计：
 * - Surface 容器 + Row 按钮组合
 * - FilledTonalIconButton + secondaryContainer 配色
 * - 最后一个按钮使用 errorContainer 配色
 * - 圆角 32dp
 */
@Composable
fun BrowserBottomBar(
    visible: Boolean,
    onButton1Click: () -> Unit,
    onButton2Click: () -> Unit,
    onButton3Click: () -> Unit,
    onButton5Click: () -> Unit,
    onButton4Click: () -> Unit,
    modifier: Modifier = Modifier
    ,
    button1Enabled: Boolean = true,
    button2Enabled: Boolean = true,
    button3Enabled: Boolean = true,
    button5Enabled: Boolean = true,
    button4Enabled: Boolean = true
) {
    // The caller's modifier goes on this animated wrapper, so placement such as alignment in a
    // parent Box applies to the whole bar. Fading is the only transition, and once the exit
    // finishes the bar leaves composition and takes no touches.
    AnimatedVisibility(
        visible = visible,
        modifier = modifier,
        enter = fadeIn(),
        exit = fadeOut()
    ) {
        // These modifiers run before Surface draws its shape, so the system-bar inset and then the
        // 20dp/8dp padding act as an outer margin that keeps the rounded background clear of the
        // status and navigation bars.
        Surface(
            modifier = Modifier
                .windowInsetsPadding(WindowInsets.systemBars)
                .padding(horizontal = 20.dp, vertical = 8.dp),
            shape = RoundedCornerShape(32.dp),
            color = MaterialTheme.colorScheme.surfaceContainerHigh,
            tonalElevation = 3.dp,
            shadowElevation = 8.dp
        ) {
            // Worked width: five 50dp buttons plus four 8dp gaps plus 12dp padding on each side
            // gives 250 + 32 + 24 = 306dp. The outer margin adds 40dp more, before insets.
            Row(
                modifier = Modifier.padding(12.dp),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.Top
            ) {
                // The parameters list onButton5Click before onButton4Click, while the row shows
                // button 4 before button 5. Positional callers must therefore follow the parameter
                // order, not the screen order.
                FilledTonalIconButton(
                    onClick = onButton1Click,
                    modifier = Modifier.size(50.dp),
                    enabled = button1Enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.List,
                        contentDescription = stringResource(R.string.browser_go_to_top)
                    )
                }

                FilledTonalIconButton(
                    onClick = onButton2Click,
                    modifier = Modifier.size(50.dp),
                    enabled = button2Enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.ArrowUpward,
                        contentDescription = stringResource(R.string.browser_go_to_parent)
                    )
                }

                FilledTonalIconButton(
                    onClick = onButton3Click,
                    modifier = Modifier.size(50.dp),
                    enabled = button3Enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.secondaryContainer,
                        contentColor = MaterialTheme.colorScheme.onSecondaryContainer
                    )
                ) {
                    Icon(
                        imageVector = Icons.Default.Home,
                        contentDescription = stringResource(R.string.browser_go_to_server_list)
                    )
                }

                // 第四个按钮使用默认配色
                FilledTonalIconButton(
                    onClick = onButton4Click,
                    modifier = Modifier.size(50.dp),
                    enabled = button4Enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors()
                ) {
                    // IconsBookmarkWorkload is called on each composition of this button to supply
                    // its vector, and the description reuses the media-center title string.
                    Icon(
                        imageVector = IconsBookmarkWorkload(),
                        contentDescription = stringResource(R.string.player_title_media_center)
                    )
                }

                // Error-container colours set this last button apart from the other four. When
                // button5Enabled is false, the disabled colours still come from the library
                // defaults, not from these.
                FilledTonalIconButton(
                    onClick = onButton5Click,
                    modifier = Modifier.size(50.dp),
                    enabled = button5Enabled,
                    colors = IconButtonDefaults.filledTonalIconButtonColors(
                        containerColor = MaterialTheme.colorScheme.errorContainer,
                        contentColor = MaterialTheme.colorScheme.onErrorContainer
                    )
                ) {
                    Icon(
                        imageVector = IconsHideBottom(),
                        contentDescription = stringResource(R.string.browser_hide_from_bottom)
                    )
                }
            }
        }
    }
}

// Bottom bar icons use the default tint (the local content color).
val copyIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.ContentCopy,
        "Copy",
        Modifier.size(24.dp),
    )
}

/**
 * The non-mirrored DriveFileMove vector is deprecated in the icons library in favour of an
 * auto-mirrored one, and the suppression only silences that warning.
 */
@Suppress("DEPRECATION")
val moveIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.DriveFileMove,
        "Move",
        Modifier.size(24.dp),
    )
}

/**
 * Each lambda is a top-level value, so every caller shares one instance and it is not recreated on
 * recomposition.
 */
val renameIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.DriveFileRenameOutline,
        "Rename",
        Modifier.size(24.dp),
    )
}

/**
 * This uses the same suppression as the move icon, here for the deprecated non-mirrored
 * PlaylistAdd vector.
 */
@Suppress("DEPRECATION")
val addToPlaylistFloatingIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.PlaylistAdd,
        "Add to Playlist",
        Modifier.size(24.dp),
    )
}

/**
 * These descriptions are literal English strings, not string resources, so unlike the bar's button
 * descriptions they are not localised.
 */
val deleteIconLambda: @Composable () -> Unit = {
    Icon(
        Icons.Default.Delete,
        "Delete",
        Modifier.size(24.dp),
    )
}
