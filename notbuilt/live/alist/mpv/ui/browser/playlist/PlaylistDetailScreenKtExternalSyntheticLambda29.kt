/*
 * Captures the playlist items, click, long-click and move callbacks, card config, selection state
 * and reorder state. When run against a LazyListScope, it passes all of them, with the scope last,
 * to playlistItemsContent. Every field is a val, so repeated runs forward the same values.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.State

import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.selection.SelectionManager

import sh.calvin.reorderable.ReorderableLazyListState

class PlaylistDetailScreenKtExternalSyntheticLambda29(
    private val firstState: State<Any>,
    private val secondState: State<Any>,
    private val items: List<PlaylistVideoItem?>,
    private val onMove: (Any?) -> Unit,
    private val onItemClick: (PlaylistVideoItem) -> Unit,
    private val onItemLongClick: (PlaylistVideoItem) -> Unit,
    private val cardConfig: VideoCardUiConfig,
    private val item: PlaylistVideoItem,
    private val selectionManager: SelectionManager<*, *>,
    private val reorderState: ReorderableLazyListState,
    private val enabled: Boolean,
    private val selectionMode: Boolean
) : Function1<LazyListScope, Unit> {

    override fun invoke(scope: LazyListScope) {
        // The argument order differs from the constructor's: reorderState follows items, and the
        // two states come just before the scope. Keep it in step with playlistItemsContent's
        // parameters, because swapping the two same-typed states would still compile.
        playlistItemsContent(
            items,
            reorderState,
            enabled,
            onMove,
            selectionManager,
            item,
            onItemClick,
            onItemLongClick,
            cardConfig,
            selectionMode,
            firstState,
            secondState,
            scope
        )
    }
}
