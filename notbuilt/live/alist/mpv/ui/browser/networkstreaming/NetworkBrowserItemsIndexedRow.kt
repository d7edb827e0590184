/*
 * Draws one row of a mixed grid of folders and files from the pre-split row at the given index.
 * Each entry picks its card by kind: directories get a folder card, videos get a video card while
 * a connection is set, and all other files, including videos without a connection, get a generic
 * file card. Clicks go to the folder, video or image callback with the matching list, long presses
 * and selection go to the shared callbacks, and short rows are padded with weighted spacers.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.cards.NetworkFolderCard
import live.alist.mpv.ui.browser.cards.NetworkGenericFileCard
import live.alist.mpv.ui.browser.cards.NetworkVideoCard

internal class NetworkBrowserItemsIndexedRow(
    private val items: List<List<NetworkFile>>,
    private val mixedGridColumns: Int,
    private val isItemSelected: (NetworkFile) -> Boolean,
    private val onFolderClick: (NetworkFile) -> Unit,
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val files: List<NetworkFile>,
    private val onImageClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val images: List<NetworkFile>,
    private val connectionDelegate: MutableState<NetworkConnection?>,
    private val onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val videos: List<NetworkFile>
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        // Indexing throws if index is outside items, so only indices within items may be passed.
        val rowItems = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            rowItems.forEach { item ->
                if (item.isDirectory) {
                    NetworkFolderCard(
                        file = item,
                        onClick = { onFolderClick(item) },
                        modifier = Modifier.weight(1f),
                        onLongClick = { onItemLongClick(item) },
                        isSelected = isItemSelected(item),
                        isInSelectionMode = true
                    )
                } else {
                    // The type is classified once per file and compared against the filter values
                    // to choose both the card and its click handling.
                    val fileType = classifyNetworkFileType(item)
                    val isVideo: Boolean = fileType == NetworkFileTypeFilter.Video
                    val isImage: Boolean = fileType == NetworkFileTypeFilter.Image
                    // Reading connectionDelegate.value during composition subscribes this row to
                    // the state, so it recomposes when the connection is set or cleared. The elvis
                    // fallback runs only when the connection is null, because the let block
                    // returns Unit rather than null.
                    if (isVideo) {
                        // Without a connection the video is shown as a generic file card
                        connectionDelegate.value?.let { connection ->
                            NetworkVideoCard(
                                file = item,
                                connection = connection,
                                onClick = { onVideoClick(item, videos) },
                                modifier = Modifier.weight(1f),
                                onLongClick = { onItemLongClick(item) },
                                isSelected = isItemSelected(item),
                                isInSelectionMode = true
                            )
                        } ?: NetworkGenericFileCard(
                            file = item,
                            files = files,
                            connection = connectionDelegate.value,
                            onClick = {
                                if (isImage) {
                                    // This branch is reached only for videos, where isImage is
                                    // false, so onImageClick is not called from this card.
                                    onImageClick(item, images)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            onLongClick = { onItemLongClick(item) },
                            isSelected = isItemSelected(item),
                            isInSelectionMode = true
                        )
                    } else {
                        // Non-video files land here; only those classified as Image forward a
                        // click, passing the full images list along with the tapped item.
                        NetworkGenericFileCard(
                            file = item,
                            files = files,
                            connection = connectionDelegate.value,
                            onClick = {
                                if (isImage) {
                                    onImageClick(item, images)
                                }
                            },
                            modifier = Modifier.weight(1f),
                            onLongClick = { onItemLongClick(item) },
                            isSelected = isItemSelected(item),
                            isInSelectionMode = true
                        )
                    }
                }
            }
            // Spacers share weight 1 with the cards, so with 3 columns and 2 items one spacer
            // keeps each card at a third of the row.
            repeat(mixedGridColumns - rowItems.size) { Spacer(modifier = Modifier.weight(1f)) }
        }
    }
}
