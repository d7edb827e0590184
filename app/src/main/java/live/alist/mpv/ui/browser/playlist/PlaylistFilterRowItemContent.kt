/*
 * Draws one filter chip for a given position in items. The chip's label is that position's filter
 * string, cut to one line with an ellipsis. It shows as selected when the string equals
 * selectedFilter. A click hands the string to onFilterSelected. Equal strings in items are all
 * shown as selected together.
 */
package live.alist.mpv.ui.browser.playlist

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.style.TextOverflow

class PlaylistFilterRowItemContent(
    private val items: List<String>,
    private val selectedFilter: String,
    private val onFilterSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // An index outside items throws here, before any chip is drawn.
        val item = items[index]
        FilterChip(
            selected = selectedFilter == item,
            onClick = { onFilterSelected(item) },
            label = { Text(item, maxLines = 1, overflow = TextOverflow.Ellipsis) }
        )
    }
}
