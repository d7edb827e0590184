/*
 * Draws one network file as a card in either a grid column or a list row, with a 16:9 cover and
 * the file name. For videos, when a connection is given and network thumbnails are enabled, the
 * card asks a ThumbnailRepository for a cached bitmap at a fixed pixel size. If none is cached
 * yet, it listens on the repository's ready-key flow and reloads once its own key appears. Until a
 * bitmap arrives, and for every other file kind, the cover shows the icon of the file's kind. An
 * optional size chip sits on the cover, and selection tints the whole card.
 */
package live.alist.mpv.ui.browser.cards

import android.app.Application
import android.graphics.Bitmap
import androidx.compose.foundation.Image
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
import androidx.compose.material.icons.filled.Audiotrack
import androidx.compose.material.icons.filled.Description
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.InsertDriveFile
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import live.alist.mpv.preferences.AppearancePreferences
import live.alist.mpv.preferences.BrowserPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.ui.browser.networkstreaming.NetworkStreamingViewModel
import live.alist.mpv.ui.browser.networkstreaming.classifyNetworkFileType
import live.alist.mpv.ui.browser.networkstreaming.formatFileSize
import org.koin.compose.koinInject

/**
 * Card of a network file (16:9 cover and name, like [NetworkFolderCard]): a video shows its
 * thumbnail once the browser has made it, other files the icon of their kind.
 */
@Composable
fun NetworkVideoCard(
    file: NetworkFile,
    connection: NetworkConnection?,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: (() -> Unit)? = null,
    isSelected: Boolean = false,
    isSelectionMode: Boolean = false,
    isGrid: Boolean = false,
) {
    val appearancePreferences = koinInject<AppearancePreferences>()
    val browserPreferences = koinInject<BrowserPreferences>()
    val thumbnailRepository = koinInject<ThumbnailRepository>()
    val showFullNames by appearancePreferences.unlimitedNameLines.collectAsState()
    val showSizeChip by browserPreferences.showSizeChip.collectAsState()
    val showThumbnails by appearancePreferences.showNetworkThumbnails.collectAsState()
    // Int.MAX_VALUE lets Text use as many lines as the name needs; otherwise names are cut to two
    // lines with an ellipsis.
    val maxLines = if (showFullNames) Int.MAX_VALUE else 2
    // A file that classifyNetworkFileType cannot place (null) is treated as Other, so it still
    // gets an icon.
    val fileType = classifyNetworkFileType(file) ?: NetworkFileTypeFilter.Other

    // The same size the browser prefetches thumbnails at, so the cached bitmap is found.
    val thumbWidthPx = with(LocalDensity.current) { (if (isGrid) 160.dp else 128.dp).roundToPx() }
    // The height is derived from the width at 16:9 and truncated. For example, at density 2.0 a
    // list card is 128dp = 256px wide, so 256 / (16/9) gives 144px.
    val thumbHeightPx = (thumbWidthPx / (16f / 9f)).toInt()
    // Keyed on file.path, so a card that is recomposed for a different file starts again with no
    // bitmap rather than showing the previous file's thumbnail.
    var thumbnail by remember(file.path) { mutableStateOf<Bitmap?>(null) }
    // Thumbnail loading runs only for videos with a connection and with the preference on. In
    // every other case thumbnail stays null and the cover shows the kind icon.
    if (fileType == NetworkFileTypeFilter.Video && connection != null && showThumbnails) {
        val context = LocalContext.current
        // viewModel() returns the instance held by the nearest ViewModelStoreOwner, so cards under
        // the same owner share one NetworkStreamingViewModel instead of each creating one.
        val streamingViewModel: NetworkStreamingViewModel = viewModel(
            factory = NetworkStreamingViewModel.factory(context.applicationContext as Application),
        )
        // The Video built for the repository is recomputed only when the file path or the
        // connection id changes, which keeps the LaunchedEffect key stable across recompositions.
        val video = remember(file.path, connection.id) { streamingViewModel.getThumbnailVideo(connection, file) }
        // The effect restarts when the video or the pixel width changes, for example when
        // switching between grid and list. Restarting cancels the previous lookup and collection.
        // The height follows from the width, so it needs no key of its own.
        LaunchedEffect(video, thumbWidthPx) {
            // The key is computed once so that each ready event can be matched against it by
            // simple equality.
            val key = thumbnailRepository.keyOf(video, thumbWidthPx, thumbHeightPx)
            // The cache is checked first. A hit sets the bitmap and skips listening altogether.
            thumbnail = thumbnailRepository.getCachedThumbnail(video, thumbWidthPx, thumbHeightPx)
            if (thumbnail == null) {
                // This keeps collecting even after a match. It ends only when the effect is
                // cancelled, that is, when the card leaves composition or a key changes.
                thumbnailRepository.thumbnailReadyKeys.collect { ready ->
                    if (ready == key) thumbnail = thumbnailRepository.getCachedThumbnail(video, thumbWidthPx, thumbHeightPx)
                }
            }
        }
    }

    // The icon is used only while no thumbnail bitmap is present.
    val icon = when (fileType) {
        NetworkFileTypeFilter.Video -> Icons.Filled.PlayArrow
        NetworkFileTypeFilter.Audio -> Icons.Filled.Audiotrack
        NetworkFileTypeFilter.Image -> Icons.Filled.Image
        NetworkFileTypeFilter.Subtitle -> Icons.Filled.Subtitles
        NetworkFileTypeFilter.Document -> Icons.Filled.Description
        NetworkFileTypeFilter.Other -> Icons.Filled.InsertDriveFile
    }
    // A selected card gets a 30% tertiary tint; an unselected card has no background.
    val background = if (isSelected) MaterialTheme.colorScheme.tertiary.copy(alpha = 0.3f) else Color.Transparent
    // One cover lambda serves both layouts, and the caller passes in the width: the full width in
    // a grid, 128dp in a list.
    val cover: @Composable (Modifier) -> Unit = { coverModifier ->
        Box(
            modifier = coverModifier
                .aspectRatio(16f / 9f)
                .clip(RoundedCornerShape(12.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh),
            contentAlignment = Alignment.Center,
        ) {
            // The delegated var is copied into a local val so that it can be smart-cast to
            // non-null.
            val bitmap = thumbnail
            if (bitmap != null) {
                Image(
                    bitmap = bitmap.asImageBitmap(),
                    contentDescription = file.name,
                    modifier = Modifier.matchParentSize(),
                    contentScale = ContentScale.Crop,
                )
            } else {
                // The icon is decorative, so it has a null content description; the file name is
                // shown as text beside it.
                Icon(icon, contentDescription = null, modifier = Modifier.size(48.dp), tint = MaterialTheme.colorScheme.secondary)
            }
            // The chip is hidden for sizes of zero or below, so files with no known size show no
            // "0 B" label.
            if (showSizeChip && file.size > 0) {
                Text(
                    text = file.size.formatFileSize(),
                    color = Color.White,
                    style = MaterialTheme.typography.labelSmall,
                    modifier = Modifier
                        .align(Alignment.BottomEnd)
                        .padding(6.dp)
                        .clip(RoundedCornerShape(4.dp))
                        .background(Color.Black.copy(alpha = 0.65f))
                        .padding(horizontal = 6.dp, vertical = 2.dp),
                )
            }
        }
    }

    // The order matters: the click area, its ripple and the selection background are applied
    // before the 12dp padding, so they cover the padding as well.
    val clickModifier = modifier
        .fillMaxWidth()
        .combinedClickable(onLongClick = onLongClick, onClick = onClick)
        .background(background)
        .padding(12.dp)
    // In list mode the cover is 128dp wide, matching thumbWidthPx. In grid mode the cover fills
    // the column, and the cached bitmap is cropped to fit it.
    if (isGrid) {
        Column(clickModifier, horizontalAlignment = Alignment.CenterHorizontally) {
            cover(Modifier.fillMaxWidth())
            Spacer(Modifier.height(8.dp))
            Text(
                text = file.name,
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        }
    } else {
        Row(clickModifier, verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.Start) {
            cover(Modifier.width(128.dp))
            Spacer(Modifier.width(16.dp))
            // weight(1f) gives the name whatever width the row has left, so a long name ellipsizes
            // instead of pushing the cover aside.
            Text(
                text = file.name,
                modifier = Modifier.weight(1f),
                color = MaterialTheme.colorScheme.onSurface,
                style = MaterialTheme.typography.titleSmall,
                overflow = TextOverflow.Ellipsis,
                maxLines = maxLines,
            )
        }
    }
}
