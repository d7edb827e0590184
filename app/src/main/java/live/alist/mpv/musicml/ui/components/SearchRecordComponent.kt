/*
 * Renders one block of saved search queries in Compose, with a title row and a delete action above
 * the chips. The caller owns both the history list and what happens on tap or delete; this
 * composable only reports the tapped query text or the delete press back through its callbacks. An
 * empty list falls back to an invisible placeholder chip instead of chips.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material3.Icon
import androidx.compose.material3.InputChip
import androidx.compose.material3.InputChipDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.SuggestionChip
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import live.alist.mpv.R
import live.alist.mpv.musicml.localdata.data.search.SearchHistory
import live.alist.mpv.musicml.ui.theme.XyTheme
import live.alist.mpv.musicml.ui.xy.XyIconButton
import live.alist.mpv.musicml.ui.xy.XyTextSubSmall

/**
 * Shows one titled block of search history: a header with a delete button, then the past queries
 * as wrapping chips.
 */
@OptIn(ExperimentalLayoutApi::class)
@Composable
fun SearchRecordComponent(
    list: List<SearchHistory>,
    tabName: String,
    onClick: (String) -> Unit,
    onDelete: () -> Unit
) {
    // Keyed on list, so a new list instance from the caller resets the state; nothing here writes
    // to it, so it always mirrors the latest list passed in.
    val pickerState: MutableState<List<SearchHistory>> = remember(list) {
        mutableStateOf(list)
    }
    Column(
        modifier = Modifier.fillMaxWidth(),
    ) {
        // SpaceBetween pins the title to the left edge and the delete button to the right edge.
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                modifier = Modifier,
                text = tabName,
                fontWeight = FontWeight.Bold,
                style = MaterialTheme.typography.bodySmall,
            )
            // Only forwards the press; the chips stay until the caller recomposes this with a
            // changed list.
            XyIconButton(
                onClick = onDelete
            ) {
                Icon(
                    imageVector = Icons.Default.Delete,
                    contentDescription = stringResource(R.string.delete_prefix) + tabName,
                    modifier = Modifier.size(20.dp)
                )
            }
        }
        if (pickerState.value.isNotEmpty()) {
            FlowRow(
                horizontalArrangement = Arrangement.spacedBy(
                    XyTheme.dimens.innerHorizontalPadding / 2f
                ),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                // Each entry gets its own chip even when two entries share the same query text; a
                // tap passes back only that query string.
                pickerState.value.forEach {
                    SuggestionChip(
                        onClick = { onClick(it.searchQuery) },
                        label = { XyTextSubSmall(it.searchQuery) },
                    )
                }
            }
        } else {
            // With no entries, an unlabelled chip with a transparent container and a no-op click
            // stands in, so the block still takes about one chip's height.
            InputChip(
                selected = false,
                onClick = {},
                label = {},
                colors = InputChipDefaults.inputChipColors().copy(
                    containerColor = Color.Transparent,
                    labelColor = Color.Unspecified,
                    disabledLabelColor = Color.Unspecified,
                    leadingIconColor = Color.Unspecified,
                    trailingIconColor = Color.Unspecified,
                ),
            )
        }
    }
}
