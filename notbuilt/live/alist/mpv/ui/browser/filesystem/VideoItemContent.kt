/*
 * Renders the video file at a list index as a video card in a lazy list item. It casts the entry
 * and looks up playback progress by the video's id. It remembers click handlers bound to the file,
 * then hands them to VideoCard with the indicator flag and card config.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.Video
import live.alist.mpv.ui.browser.cards.VideoCard
import live.alist.mpv.ui.browser.cards.VideoCardUiConfig

class VideoItemContent(
    private val items: List<*>,
    private val videoFilesWithPlayback: Map<String, Float>,
    private val onVideoClick: (Video) -> Unit,
    private val showSubtitleIndicator: Boolean,
    private val videoCardUiConfig: VideoCardUiConfig,
) : @Composable (LazyItemScope, index: Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is not a VideoFile or the index is out of range, so only video
        // indices may reach this.
        val fileSystemItem = items.get(index) as FileSystemItem.VideoFile
        val video = fileSystemItem.video
        // This is null when the map has no entry for this id, and the card receives that null as
        // is.
        val videoPlayback = videoFilesWithPlayback[fileSystemItem.video.id]

        val onClick = remember(onVideoClick, fileSystemItem) {
            VideoClickHandler(
                onVideoClick = onVideoClick,
                videoFile = fileSystemItem,
            )
        }
        // Remembered with no keys for the composition's lifetime; the object is a singleton
        // anyway.
        val onLongClick = remember {
            NoOpVideoAction
        }
        val onSecondaryClick = remember(onVideoClick, fileSystemItem) {
            VideoSecondaryClick(
                onVideoClick = onVideoClick,
                videoFile = fileSystemItem,
            )
        }

        with(scope) {
            VideoCard(
                video = video,
                videoPlayback = videoPlayback,
                showSubtitleIndicator = showSubtitleIndicator,
                onClick = onClick,
                onLongClick = onLongClick,
                onSecondaryClick = onSecondaryClick,
                uiConfig = videoCardUiConfig,
            )
        }
    }
}
