/*
 * Renders the folder at one lazy-list index as a FolderCard. It works out whether the folder holds
 * the recently played file, its new-video count and its selection state. Each click action is
 * remembered against its callback and folder, so it is rebuilt only when one of those changes.
 */
package live.alist.mpv.ui.browser.folderlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.io.File
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.ui.browser.cards.FolderCard
import live.alist.mpv.ui.browser.selection.SelectionManager

class FolderItemContent(
    private val items: List<VideoFolder>,
    private val recentlyPlayedFilePath: String?,
    private val foldersWithNewCount: List<FolderWithNewCount>,
    private val selectionManager: SelectionManager<VideoFolder, String>,
    private val tapThumbnailToSelect: Boolean,
    private val onFolderLongClick: (VideoFolder) -> Unit,
    private val onFolderClick: (VideoFolder) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val folder = items[index]
        // A folder counts as recently played when the file's parent directory equals its path, so
        // /videos/show/ep1.mkv matches /videos/show. A null path gives false.
        val isRecentlyPlayed = recentlyPlayedFilePath?.let { File(it).parent == folder.path } ?: false
        // Folders are matched by bucketId with a linear scan, and a folder missing from the list
        // shows 0.
        val newVideoCount = foldersWithNewCount.find { it.folder.bucketId == folder.bucketId }?.newVideoCount ?: 0

        val isSelected = selectionManager.isSelected(folder)
        // With tapThumbnailToSelect set, a thumbnail tap runs the long-click action. Otherwise it
        // acts like a normal click.
        val onLongClick =
            if (tapThumbnailToSelect) {
                remember(onFolderLongClick, folder) { FolderLongClickAction(onFolderLongClick, folder) }
            } else {
                remember(onFolderClick, folder) { FolderClickAction(onFolderClick, folder) }
            }

        FolderCard(
            folder = folder,
            onClick = remember(onFolderClick, folder) { FolderClickAction(onFolderClick, folder) },
            isRecentlyPlayed = isRecentlyPlayed,
            onLongClick = remember(onFolderLongClick, folder) { FolderLongClickAction(onFolderLongClick, folder) },
            isSelected = isSelected,
            onThumbClick = onLongClick,
            newVideoCount = newVideoCount,
        )
    }
}
