/*
 * Draws one row of a folder grid from the pre-split row at the given index. Each file becomes an
 * equal-width folder card whose click, long-click and selection state come from the supplied
 * callbacks. Short rows are then padded with empty slots so the columns line up with full rows.
 */
package live.alist.mpv.ui.browser.networkstreaming

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import live.alist.mpv.domain.network.NetworkFile
import live.alist.mpv.ui.browser.cards.NetworkFolderCard

internal class NetworkBrowserItemsIndexedFolderRow(
    private val items: List<List<NetworkFile>>,
    private val safeFolderGridColumns: Int,
    private val isItemSelected: (NetworkFile) -> Boolean,
    private val onFolderClick: (NetworkFile) -> Unit,
    private val onItemLongClick: (NetworkFile) -> Unit
) : @Composable (LazyItemScope.(Int) -> Unit) {
    @Composable
    override fun invoke(
        scope: LazyItemScope,
        index: Int
    ) {
        val rowItems = items[index]
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.spacedBy(2.dp),
            verticalAlignment = Alignment.Top
        ) {
            rowItems.forEach { item ->
                NetworkFolderCard(
                    file = item,
                    onClick = { onFolderClick(item) },
                    modifier = Modifier.weight(1f),
                    onLongClick = { onItemLongClick(item) },
                    isSelected = isItemSelected(item),
                    isInSelectionMode = true
                )
            }
            // Each spacer takes the same weight as a card, so with 4 columns and 3 items one
            // spacer fills the fourth slot; repeat runs zero times when the count is zero or
            // negative.
            repeat(safeFolderGridColumns - rowItems.size) {
                Spacer(modifier = Modifier.weight(1f))
            }
        }
    }
}
