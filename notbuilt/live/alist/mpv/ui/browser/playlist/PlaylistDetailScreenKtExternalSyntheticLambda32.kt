/*
 * Item-level counterpart of the list builder, holding the same captured playlist values. When
 * invoked with an item scope and index, it passes those values to playlistItemContent, together
 * with the scope, the index, the composer and the change flags.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State

import live.alist.mpv.ui.browser.cards.VideoCardUiConfig
import live.alist.mpv.ui.browser.selection.SelectionManager

import sh.calvin.reorderable.ReorderableLazyListState

class PlaylistDetailScreenKtExternalSyntheticLambda32(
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
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        // Here reorderState comes before items, the reverse of the list-level call. The captured
        // item is the same on every call; only index, composer and changed vary. Swapping index
        // and changed, or the two states, would still compile.
        playlistItemContent(
            reorderState,
            items,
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
            scope,
            index,
            composer,
            changed
        )
    }
}
