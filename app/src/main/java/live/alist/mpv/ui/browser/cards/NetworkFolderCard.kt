/*
 * Renders a network folder as a tappable card, either as a grid tile or as a list row, using two
 * user preferences obtained through Koin. NetworkFolderCard turns those preferences into a line
 * limit and a cover width, wraps everything in a transparent Material card that handles click and
 * long click, and hands off to NetworkFolderCardContent for the layout. The content draws a 16:9
 * cover with a folder icon and the folder name. Only the list layout adds a size label, whose text
 * comes from formatFileSize. Both preferences are collected as Compose state, so changing either
 * one recomposes the card.
 */
package live.alist.mpv.ui.browser.cards

import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import live.alist.mpv.R
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.preference.collectAsState
import org.koin.compose.koinInject

/**
 * 网络文件夹卡片（16:9比例）
 *
 * @param file 网络文件夹信息
 * @param onClick 单击回调（进入文件夹）
 * @param onLongClick 长按回调（上下文菜单）
 * @param selected 是否选中状态
 * @param isGrid 是否网格模式
 */
@Composable
fun NetworkFolderCard(
    file: NetworkFile,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    selected: Boolean = false,
    isGrid: Boolean = false,
) {
    // The preference objects come from Koin rather than from parameters, so callers cannot
    // override these display settings for a single card.
    val appearancePreferences = koinInject<AppearancePreferences>()
    val browserPreferences = koinInject<BrowserPreferences>()

    // 读取偏好设置：是否显示完整名称
    val showFullNames by appearancePreferences.unlimitedNameLines.collectAsState()
    // 读取偏好设置：是否显示大小标签
    val showSizeChip by browserPreferences.showSizeChip.collectAsState()

    // 根据偏好调整文字最大行数
    val maxLines = if (showFullNames) Int.MAX_VALUE else 2
    // 网格模式与列表模式的封面宽度
    val cardWidth = if (isGrid) 160.dp else 128.dp
    val density = LocalDensity.current

    // 计算卡片高度（像素）
    val cardAspectRatio = 16f / 9f
    val cardHeightPx = with(density) { (cardWidth.roundToPx() / cardAspectRatio).roundToInt() }

    // The outer combinedClickable handles taps on the padding and the name area, while the cover
    // Box has its own handler with the same callbacks, so either region triggers onClick or, when
    // one is given, onLongClick. With a null onLongClick a long press does nothing here.
    val cardModifier = modifier
        .fillMaxWidth()
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)

    // The container colour is transparent, so the only visible fills are the selection tint and
    // the cover background drawn inside.
    Card(
        modifier = cardModifier,
        colors = CardDefaults.cardColors(containerColor = Color.Transparent)
    ) {
        // 根据列表/网格模式调整布局
        NetworkFolderCardContent(
            file = file,
            onClick = onClick,
            onLongClick = onLongClick,
            selected = selected,
            isGrid = isGrid,
            cardWidth = cardWidth,
            showSizeChip = showSizeChip,
            maxLines = maxLines
        )
    }
}

/**
 * 网络文件夹卡片内容（列表/网格模式）
 */
@Composable
private fun NetworkFolderCardContent(
    file: NetworkFile,
    onClick: () -> Unit,
    onLongClick: (() -> Unit)?,
    selected: Boolean,
    isGrid: Boolean,
    cardWidth: Dp,
    showSizeChip: Boolean,
    maxLines: Int
) {
    // This is the same 16:9 ratio the caller uses. With the 128.dp list width it gives a thumbnail
    // about 72.dp tall (128 / 1.777…).
    val cardAspectRatio = 16f / 9f
    val cardShape = RoundedCornerShape(12.dp)
    val contentPadding = 12.dp
    // Selection is shown only by tinting the padded content area with the theme tertiary colour at
    // 30% opacity, and unselected cards stay transparent.
    val selectedBackground = if (selected) {
        MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f)
    } else {
        Color.Transparent
    }

    val titleTextStyle = MaterialTheme.typography.titleSmall

    // The grid layout ignores cardWidth: the cover fills the column width and takes its height
    // from the 16:9 ratio, so the tile size follows the grid cell.
    if (isGrid) {
        // ========== 网格模式 ==========
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(selectedBackground)
                .padding(contentPadding),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.Top
        ) {
            // 封面区域
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .aspectRatio(cardAspectRatio)
                    .clip(cardShape)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .combinedClickable(onLongClick = onLongClick, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // 文件夹图标
                Icon(
                    Icons.Default.Folder,
                    contentDescription = stringResource(R.string.folder_card_folder_desc),
                    modifier = Modifier.size(56.dp),
                    tint = MaterialTheme.colorScheme.secondary,
                )
            }

            // 文件夹名称
            Spacer(modifier = Modifier.height(contentPadding - 4.dp))
            // The name is centred under the cover. maxLines is 2 unless full names are enabled, in
            // which case Int.MAX_VALUE lets the name wrap with no practical limit before an
            // ellipsis appears.
            Text(
                text = file.name,
                color = MaterialTheme.colorScheme.onSurface,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
                style = titleTextStyle
            )
        }
    } else {
        // ========== 列表模式 ==========
        val thumbnailWidth = cardWidth

        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(selectedBackground)
                .padding(contentPadding),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            // A fixed-width thumbnail starts every list row's text column at the same horizontal
            // offset, whatever the name length.
            Box(
                modifier = Modifier
                    .width(thumbnailWidth)
                    .aspectRatio(cardAspectRatio)
                    .clip(cardShape)
                    .background(MaterialTheme.colorScheme.surfaceContainerHigh)
                    .combinedClickable(onLongClick = onLongClick, onClick = onClick),
                contentAlignment = Alignment.Center
            ) {
                // At 48.dp, this icon is smaller than the grid's 56.dp one to fit the 72.dp-tall
                // list cover.
                Icon(
                    Icons.Default.Folder,
                    contentDescription = stringResource(R.string.folder_card_folder_desc),
                    modifier = Modifier.size(48.dp),
                    tint = MaterialTheme.colorScheme.secondary,
                )

                // 角落大小标签
                if (showSizeChip && file.size > 0) {
                    // 格式化文件大小
                    val sizeText = formatFileSize(file.size)
                    // This point is reached only when the chip preference is on and the size is
                    // positive, so formatFileSize has returned a B, KB, MB or GB string.
                    if (sizeText != "0 B" && sizeText != "--") {
                        // The label is pinned to the cover's bottom-end corner on top of the icon,
                        // with a 65% black background behind the white text.
                        Box(
                            modifier = Modifier
                                .align(Alignment.BottomEnd)
                                .padding(6.dp)
                                .clip(RoundedCornerShape(4.dp))
                                .background(Color.Black.copy(alpha = 0.65f))
                                .padding(horizontal = 6.dp, vertical = 2.dp),
                            contentAlignment = Alignment.TopStart
                        ) {
                            Text(
                                text = sizeText,
                                color = Color.White,
                                style = MaterialTheme.typography.labelSmall
                            )
                        }
                    }
                }
            }

            // 信息区域（右侧）
            Spacer(modifier = Modifier.width(16.dp))

            // weight(1f) gives the name all the width left after the thumbnail and the 16.dp
            // spacer, so long names wrap or ellipsize instead of pushing the row wider.
            Column(
                modifier = Modifier.weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // 第一行：名称
                Text(
                    text = file.name,
                    color = MaterialTheme.colorScheme.onSurface,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = maxLines,
                    style = titleTextStyle
                )
            }
        }
    }
}

/**
 * 格式化文件大小为可读格式
 */
private fun formatFileSize(bytes: Long): String {
    // Picks the first 1024-based unit whose threshold the value is below. KB and MB use integer
    // division, so they truncate rather than round. Only the GB branch keeps decimals: it formats
    // two places in the default locale, so 1610612736 bytes becomes 1.50 GB.
    return when {
        // Values under 1024, including zero or negative input, print as raw bytes.
        bytes < 1024 -> "$bytes B"
        // For example, 1536 bytes gives 1536 / 1024 = 1, shown as "1 KB".
        bytes < 1024 * 1024 -> "${bytes / 1024} KB"
        // For example, 5000000 bytes gives 5000000 / 1048576 = 4 after truncation, shown as "4
        // MB". The product 1024 * 1024 * 1024 still fits in Int, so this threshold does not
        // overflow.
        bytes < 1024 * 1024 * 1024 -> "${bytes / (1024 * 1024)} MB"
        else -> String.format("%.2f GB", bytes / (1024.0 * 1024.0 * 1024.0))
    }
}
