/*
 * Renders the folder at a list index as a folder card inside a lazy list item. It casts the entry,
 * copies its fields into a VideoFolder, remembers click handlers bound to that folder and draws
 * the card in the given scope.
 */
package live.alist.mpv.ui.browser.filesystem

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import live.alist.mpv.domain.browser.FileSystemItem
import live.alist.mpv.domain.media.model.VideoFolder
import live.alist.mpv.ui.browser.cards.FolderCard

class FolderItemContent(
    private val items: List<*>,
    private val onFolderClick: (FileSystemItem.Folder) -> Unit,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if the entry is not a Folder or the index is out of range, so callers must route
        // only folder indices here.
        val folder = items.get(index) as FileSystemItem.Folder
        // The path doubles as bucket id, and lastModified is integer-divided by 1000, so
        // 1_700_000_000_999 becomes 1_700_000_000.
        val videoFolder =
            VideoFolder(
                bucketId = folder.path,
                name = folder.name,
                path = folder.path,
                videoCount = folder.videoCount,
                totalSize = folder.totalSize,
                totalDuration = folder.totalDuration,
                lastModified = folder.lastModified / 1000L,
            )

        // Keyed on callback and folder, so a new handler is built only when either changes.
        val onClick = remember(onFolderClick, folder) {
            FolderClickHandler(
                onFolderClick = onFolderClick,
                folder = folder,
            )
        }
        val onLongClick = remember {
            NoOpFolderAction
        }
        // The secondary click reuses the folder callback and has the same effect as a plain click.
        val onSecondaryClick = remember(onFolderClick, folder) {
            FolderSecondaryClick(
                onFolderClick = onFolderClick,
                folder = folder,
            )
        }

        with(scope) {
            FolderCard(
                folder = videoFolder,
                onClick = onClick,
                onLongClick = onLongClick,
                onSecondaryClick = onSecondaryClick,
            )
        }
    }
}
