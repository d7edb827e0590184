/*
 * Draws one row of a grid-like lazy list. The entry at the given index is a list of network files,
 * and each file becomes an equally weighted card in a horizontal row with 2 dp gaps. Each file is
 * classified once. A video gets a video card while a connection exists, and every other file,
 * including a video with no connection, gets a generic file card. Click actions are remembered per
 * file, and spacers pad a short row up to the column count.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.alist.mpv.domain.network.NetworkConnection
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.cards.NetworkGenericFileCard
import live.alist.mpv.ui.browser.cards.NetworkVideoCard

class IndexedFileRowContent(
    private val items: List<Any?>,
    private val safeVideoGridColumns: Int,
    private val isItemSelected: Function1<Any?, Boolean>,
    private val files: List<NetworkFile>,
    private val onImageClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val images: List<NetworkFile>,
    private val onItemLongClick: (NetworkFile) -> Unit,
    private val connectionDelegate: MutableState<NetworkConnection?>,
    private val onVideoClick: (NetworkFile, List<NetworkFile>) -> Unit,
    private val videos: List<NetworkFile>,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int,
    ) {
        var dirty = changed
        // The composer is consulted only when the incoming flags carry no scope bits; 4 records a
        // changed scope and 2 an unchanged one, for the skip check below.
        if (dirty and 0x6 == 0) {
            dirty =
                dirty or
                    (
                        if (composer.changed(scope)) {
                            4
                        } else {
                            2
                        }
                    )
        }
        // This is the same step for the index, with 32 meaning changed and 16 meaning unchanged.
        if (dirty and 0x30 == 0) {
            dirty =
                dirty or
                    (
                        if (composer.changed(index)) {
                            32
                        } else {
                            16
                        }
                    )
        }
        // For example, changed 0 with an unchanged scope and index gives dirty 18, which masks to
        // 18 rather than 0x92, so the row is drawn.
        if (composer.shouldExecute(dirty and 0x93 != 0x92, dirty and 0x1)) {
            // Each entry of items is treated as the files of one row; the padding below fills the
            // row exactly only when there are at most safeVideoGridColumns of them.
            val rowItems = items[index] as List<NetworkFile>
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(2.dp),
                content = {
                    rowItems.forEach { networkFile ->
                        val fileType = classifyNetworkFileType(networkFile)
                        // The file is classified once, so the video and image flags are derived
                        // from the same result.
                        val isVideo = fileType == NetworkFileTypeFilter.Video
                        val isImage = fileType == NetworkFileTypeFilter.Image
                        // Videos use the video card only when a connection is present; otherwise
                        // the elvis branch below draws a generic card.
                        if (isVideo) {
                            // Reading the delegated state during composition makes this row
                            // recompose when the connection changes.
                            val connection by connectionDelegate
                            // let returns the card's Unit result, which is non-null, so the
                            // fallback after ?: runs only when connection is null.
                            connection?.let { currentConnection ->
                                val selected = isItemSelected(networkFile)
                                NetworkVideoCard(
                                    networkFile = networkFile,
                                    serverConnection = currentConnection,
                                    onClick = remember(onVideoClick, networkFile, videos) {
                                        // Keyed on the callback, the file and the videos list, the
                                        // action is rebuilt only when one of these changes, so the
                                        // card keeps the same instance across recompositions.
                                        VideoFileClickAction(onVideoClick, networkFile, videos)
                                    },
                                    modifier = Modifier.weight(1f),
                                    onLongClick = remember(onItemLongClick, networkFile) {
                                        VideoFileLongClickAction(onItemLongClick, networkFile)
                                    },
                                    isSelected = selected,
                                    showPlaceholderMetadata = true,
                                )
                            } ?: NetworkGenericFileCard(
                                file = networkFile,
                                files = files,
                                serverConnection = connection,
                                onClick = remember(
                                    isImage,
                                    onImageClick,
                                    networkFile,
                                    images,
                                ) {
                                    // A video shown without a connection gets this action, built
                                    // from isImage, the image callback and the images list rather
                                    // than the video callback.
                                    ImageFileClickAction(
                                        isImage,
                                        onImageClick,
                                        networkFile,
                                        images,
                                    )
                                },
                                modifier = Modifier.weight(1f),
                                onLongClick = remember(onItemLongClick, networkFile) {
                                    OtherFileLongClickAction(onItemLongClick, networkFile)
                                },
                                isSelected = isItemSelected(networkFile),
                                showPlaceholderMetadata = true,
                            )
                        } else {
                            // Non-video files also read the connection, which may be null and is
                            // passed to the generic card unchanged.
                            val connection by connectionDelegate
                            NetworkGenericFileCard(
                                file = networkFile,
                                files = files,
                                serverConnection = connection,
                                onClick = remember(
                                    isImage,
                                    onImageClick,
                                    networkFile,
                                    images,
                                ) {
                                    // Images and all other non-video files share this action; it
                                    // receives isImage and the images list along with the file.
                                    OtherFileClickAction(
                                        isImage,
                                        onImageClick,
                                        networkFile,
                                        images,
                                    )
                                },
                                modifier = Modifier.weight(1f),
                                onLongClick = remember(onItemLongClick, networkFile) {
                                    OtherFileLongClickAction(onItemLongClick, networkFile)
                                },
                                isSelected = isItemSelected(networkFile),
                                showPlaceholderMetadata = true,
                            )
                        }
                    }
                    repeat(safeVideoGridColumns - rowItems.size) {
                        // With 3 columns and 2 files, one weighted spacer keeps each card at a
                        // third of the row. A full or overfull row adds none, since repeat with a
                        // count of zero or less runs no iterations.
                        Spacer(Modifier.weight(1f))
                    }
                },
            )
        } else {
            // When skipping, the composer jumps to the end of this group and keeps what the row
            // emitted last time.
            composer.skipToGroupEnd()
        }
    }
}
