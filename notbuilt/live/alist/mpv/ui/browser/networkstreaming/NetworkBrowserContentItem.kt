/*
 * Renders one row of a lazy network-file list by looking up the file for the given index in items.
 * Directories get a folder card. Other files are classified by type, and videos get a video card
 * only while the shared connection state holds a connection; otherwise they get a generic card.
 * Click and long-click lambdas forward the file, plus the matching images or videos list, to
 * callbacks supplied by the caller.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState

import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.cards.NetworkFolderCard
import live.alist.mpv.ui.browser.cards.NetworkGenericFileCard
import live.alist.mpv.ui.browser.cards.NetworkVideoCard

/**
 * Content of one row in the network browser list: a folder, video or generic file card,
 * chosen by the type of the file at [index].
 */
class NetworkBrowserContentItem(
    private val items: List<NetworkFile>,
    private val onFolderClick: (NetworkFile) -> Unit,
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val isItemSelected: (NetworkFile) -> Boolean,
    private val files: List<NetworkFile>,
    private val onImageClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val images: List<NetworkFile>,
    private val connectionDelegate: MutableState<NetworkConnection?>,
    private val onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val videos: List<NetworkFile>,
) {

    @Composable
    operator fun invoke(
        itemScope: LazyItemScope,
        index: Int,
    ) {
        // The index must be a valid position in items, because items[index] throws
        // IndexOutOfBoundsException otherwise.
        val file = items[index]
        val isDir = file.isDirectory

        if (isDir) {
            // Each card in this method gets isSelectionMode false, and only isSelected varies per
            // file.
            NetworkFolderCard(
                file = file,
                onClick = { onFolderClick(file) },
                onLongClick = { onItemLongClick(file) },
                isSelected = isItemSelected(file),
                isSelectionMode = false,
            )
        } else {
            // Classification runs only for non-directories. Any result other than Video or Image
            // falls through to the generic card with an empty click handler.
            val fileType = classifyNetworkFileType(file)
            val isVideo = fileType == NetworkFileTypeFilter.Video
            val isImage = fileType == NetworkFileTypeFilter.Image

            if (isVideo) {
                // Reading value during composition makes the row recompose when the shared
                // connection changes, so a null-to-connected change swaps the generic card for the
                // video card.
                val connection = connectionDelegate.value
                // In the fallback branch isImage is false, because fileType is Video, so tapping
                // that card does nothing.
                if (connection != null) {
                    NetworkVideoCard(
                        file = file,
                        connection = connection,
                        onClick = { onVideoClick(file, videos) },
                        onLongClick = { onItemLongClick(file) },
                        isSelected = isItemSelected(file),
                        isSelectionMode = false,
                    )
                } else {
                    // Without a connection a video can't be streamed, so it is shown as a plain file.
                    NetworkGenericFileCard(
                        file = file,
                        allFiles = files,
                        connection = connectionDelegate.value,
                        onClick = {
                            if (isImage) onImageClick(file, images) else { }
                        },
                        onLongClick = { onItemLongClick(file) },
                        isSelected = isItemSelected(file),
                        isSelectionMode = false,
                    )
                }
            } else {
                // Images open through onImageClick together with the full images list.
                NetworkGenericFileCard(
                    file = file,
                    allFiles = files,
                    connection = connectionDelegate.value,
                    onClick = {
                        if (isImage) onImageClick(file, images) else { }
                    },
                    onLongClick = { onItemLongClick(file) },
                    isSelected = isItemSelected(file),
                    isSelectionMode = false,
                )
            }
        }
    }
}
