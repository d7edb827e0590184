/*
 * Renders one clickable video row and keeps its thumbnail in a remembered bitmap state that two
 * launched effects fill in. Both effects restart when the path, the size or the thumbnail pixel
 * width changes, while the state itself resets only on path or size. On each recomposition the row
 * reads that state. It shows the bitmap only when one is present and the row is unselected, and an
 * icon otherwise. The text column beside it depends on the video's fields, the subtitle flag and
 * VideoCardUiConfig.
 */
package live.alist.mpv.ui.browser.cards

import android.graphics.Bitmap
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.domain.thumbnail.ThumbnailRepository
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.Subtitles
import androidx.compose.material3.Icon
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import org.koin.compose.koinInject

/**
 * One video row: its thumbnail (a placeholder until one is made) with the duration, the name, size and resolution, and
 * the watched part ([videoPlayback], 0..1) as a bar.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun VideoCard(
    video: Video,
    onClick: () -> Unit,
    modifier: Modifier = Modifier,
    onLongClick: () -> Unit = {},
    onSecondaryClick: () -> Unit = {},
    videoPlayback: Float? = null,
    showSubtitleIndicator: Boolean = false,
    isSelected: Boolean = false,
    uiConfig: VideoCardUiConfig = VideoCardUiConfig(),
) {
    val thumbnailRepository = koinInject<ThumbnailRepository>()
    // The 112x64 dp box is converted to pixels with the current density; at density 2.0 that gives
    // 224x128 px, and these pixel sizes, not dp, go into the repository key and both loaders.
    val thumbnailWidthPx = with(LocalDensity.current) { 112.dp.roundToPx() }
    val thumbnailHeightPx = with(LocalDensity.current) { 64.dp.roundToPx() }
    // Keyed on path and size, so a row reused for another file, or a file that changed at the same
    // path, starts again from null and shows the placeholder instead of the earlier bitmap.
    val thumbnail = remember(video.path, video.size) { mutableStateOf<Bitmap?>(null) }
    // The cache is read as thumbnails are made elsewhere; a missed one is made here, with retries.
    LaunchedEffect(video.path, video.size, thumbnailWidthPx) {
        // Both effects write into the same thumbnail state from separate coroutines, which are
        // cancelled when the card leaves composition or a key changes. Height is not a key, but it
        // comes from the same density as width.
        ThumbnailReadyWatcher(
            thumbnailRepository,
            thumbnailRepository.keyOf(video, thumbnailWidthPx, thumbnailHeightPx),
            video,
            thumbnailWidthPx,
            thumbnailHeightPx,
            thumbnail,
        ).watch()
    }
    LaunchedEffect(video.path, video.size, thumbnailWidthPx) {
        ThumbnailRetryLoader(true, thumbnail, true, thumbnailRepository, video, thumbnailWidthPx, thumbnailHeightPx).load()
    }
    Row(
        modifier = modifier
            .fillMaxWidth()
            .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
            .combinedClickable(onClick = onClick, onLongClick = onLongClick)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp),
    ) {
        // The clip keeps the cropped image inside the rounded corners. Children are drawn in
        // order, so the duration label and progress bar sit on top of the image or icon.
        Box(
            Modifier
                .width(112.dp)
                .height(64.dp)
                .clip(RoundedCornerShape(10.dp))
                .background(MaterialTheme.colorScheme.surfaceContainerHigh),
        ) {
            val bitmap = thumbnail.value
            // Selection hides even a loaded thumbnail behind the check icon; with no bitmap and no
            // selection, the movie icon stands in.
            if (bitmap != null && !isSelected) {
                Image(bitmap.asImageBitmap(), contentDescription = video.displayName, modifier = Modifier.matchParentSize(), contentScale = ContentScale.Crop)
            } else Icon(
                if (isSelected) Icons.Filled.CheckCircle else Icons.Filled.Movie,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(32.dp).align(Alignment.Center),
            )
            // The first padding moves the label in from the bottom-right edge, and the second pads
            // the text inside its translucent black background.
            Text(
                video.durationFormatted,
                style = MaterialTheme.typography.labelSmall,
                color = Color.White,
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .padding(4.dp)
                    .background(Color.Black.copy(alpha = 0.6f), RoundedCornerShape(4.dp))
                    .padding(horizontal = 4.dp),
            )
            // A null or zero value hides the bar; anything above 1 is clamped, so 1.3 shows a full
            // bar.
            if (videoPlayback != null && videoPlayback > 0f) {
                LinearProgressIndicator(
                    progress = { videoPlayback.coerceIn(0f, 1f) },
                    modifier = Modifier.fillMaxWidth().height(3.dp).align(Alignment.BottomCenter),
                )
            }
        }
        // weight(1f) gives the text column whatever width remains after the thumbnail and the 16
        // dp spacing.
        Column(Modifier.weight(1f)) {
            // With unlimitedNameLines the name wraps freely; otherwise it stops at two lines with
            // an ellipsis.
            Text(
                video.displayName,
                style = MaterialTheme.typography.titleSmall,
                maxLines = if (uiConfig.unlimitedNameLines) Int.MAX_VALUE else 2,
                overflow = TextOverflow.Ellipsis,
            )
            Row(horizontalArrangement = Arrangement.spacedBy(8.dp), verticalAlignment = Alignment.CenterVertically) {
                if (uiConfig.showSize) {
                    Text(video.sizeFormatted, style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // Resolution shows only when both dimensions are positive, for example 1920x1080;
                // a zero width or height hides it.
                if (video.width > 0 && video.height > 0) {
                    Text("${video.width}x${video.height}", style = MaterialTheme.typography.bodySmall, color = MaterialTheme.colorScheme.onSurfaceVariant)
                }
                // The icon needs both the caller's flag and embedded subtitles in the video
                // itself.
                if (showSubtitleIndicator && video.hasEmbeddedSubtitles) {
                    Icon(Icons.Filled.Subtitles, contentDescription = null, modifier = Modifier.size(14.dp))
                }
            }
        }
    }
}
