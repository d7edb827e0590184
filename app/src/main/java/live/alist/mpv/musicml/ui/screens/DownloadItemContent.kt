/*
 * Renders one download row: it reads the item at the given index, takes multi-select and selection
 * state from DownloadViewModel, and wraps each action in a small callable bound to the view model
 * and item before handing everything to DownloadItemTrailingContent.
 */
package live.alist.mpv.musicml.ui.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.musicml.localdata.data.download.XyDownload
import live.alist.mpv.musicml.viewmodel.DownloadViewModel

class DownloadItemContent(
    private val items: List<XyDownload>,
    private val downloadViewModel: DownloadViewModel,
) {
    @Composable
    fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        val multiSelectMode = downloadViewModel.isMultiSelectMode
        val isSelected = downloadViewModel.selectedTaskIds.contains(item.id)
        // Keying remember on view model and item rebuilds each handler when the row shows another
        // download, so a reused row never acts on a stale item.
        val onClick = remember(downloadViewModel, item) {
            DownloadToggleSelection(downloadViewModel, item)
        }
        val onLongClick = remember(downloadViewModel, item) {
            DownloadEnterMultiSelect(downloadViewModel, item)
        }
        val onPlay = remember(downloadViewModel, item) {
            DownloadResume(downloadViewModel, item)
        }
        val onPause = remember(downloadViewModel, item) {
            DownloadPause(downloadViewModel, item)
        }
        // Retry reuses the resume action, so a failed download restarts the same way a paused one
        // does.
        val onRetry = remember(downloadViewModel, item) {
            DownloadResume(downloadViewModel, item)
        }
        val onDelete = remember(downloadViewModel, item) {
            DownloadDelete(downloadViewModel, item)
        }
        val onMore = remember(downloadViewModel) {
            ShowDownloadMusicInfoAction(downloadViewModel)
        }
        DownloadItemTrailingContent(
            download = item,
            multiSelectMode = multiSelectMode,
            isSelected = isSelected,
            onClick = onClick,
            onLongClick = onLongClick,
            onPlay = onPlay,
            onPause = onPause,
            onRetry = onRetry,
            onDelete = onDelete,
            onMore = onMore
        )
    }
}
