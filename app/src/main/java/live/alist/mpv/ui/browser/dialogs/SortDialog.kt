/*
 * Shows a sort-and-view dialog as an AlertDialog whose scrolling column holds, in order, the sort
 * field radio rows, the order chips, the caller's extra content, the visibility switches, the
 * two-option view mode chips and the grid column sliders. The dialog keeps no state of its own:
 * every checked or selected mark comes from the arguments, and each choice is only reported
 * through a callback. The confirm button and dismissing the dialog both call onDismiss.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Slider
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import live.alist.mpv.R

/**
 * The sort and view options of a browser screen: a field to sort by ([sortByTitles], one icon
 * each), the order (labels from [getLabelForSort]: ascending first), then optional extra content,
 * switches, the list/grid choice and grid column sliders.
 */
@Composable
fun SortDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    title: String,
    sortByText: String,
    onSortBySelected: (String) -> Unit,
    sortByTitles: List<String>,
    sortIcons: List<ImageVector>,
    isAscending: Boolean,
    onOrderToggled: (Boolean) -> Unit,
    getLabelForSort: (String, Boolean) -> Pair<String, String>,
    additionalContent: @Composable () -> Unit = {},
    visibilityToggles: List<VisibilityToggle> = emptyList(),
    viewModeSelector: ViewModeSelector? = null,
    folderGridColumns: GridColumnSelector? = null,
    videoGridColumns: GridColumnSelector? = null,
) {
    // Returning before the AlertDialog means the dialog leaves the screen as soon as the caller
    // sets isOpen to false.
    if (!isOpen) return
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(stringResource(R.string.generic_confirm)) } },
        text = {
            Column(
                Modifier.verticalScroll(rememberScrollState()),
                verticalArrangement = Arrangement.spacedBy(8.dp),
            ) {
                Text(stringResource(R.string.sort_dialog_fields_title), style = MaterialTheme.typography.labelLarge)
                // A row is selected by comparing its title with sortByText, so if sortByText
                // matches no title, no radio button is selected.
                sortByTitles.forEachIndexed { index, name ->
                    Row(
                        Modifier.fillMaxWidth().clickable { onSortBySelected(name) },
                        verticalAlignment = Alignment.CenterVertically,
                    ) {
                        RadioButton(selected = name == sortByText, onClick = { onSortBySelected(name) })
                        // The icons are matched to the titles by index, and getOrNull lets
                        // sortIcons be shorter than sortByTitles: rows past its end get no icon
                        // instead of throwing.
                        sortIcons.getOrNull(index)?.let { Icon(it, contentDescription = null, Modifier.padding(end = 8.dp)) }
                        Text(name)
                    }
                }
                Text(stringResource(R.string.sort_dialog_order_title), style = MaterialTheme.typography.labelLarge)
                // The labels come from the current sort field, so the caller can word them for
                // that field, for example "A-Z" and "Z-A" for a title sort. The first item of the
                // pair always labels the ascending chip.
                val (ascendingLabel, descendingLabel) = getLabelForSort(sortByText, isAscending)
                Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                    // Each chip passes a fixed value instead of flipping isAscending, so tapping
                    // the chip that is already selected reports the same order again.
                    FilterChip(selected = isAscending, onClick = { onOrderToggled(true) }, label = { Text(ascendingLabel) })
                    FilterChip(selected = !isAscending, onClick = { onOrderToggled(false) }, label = { Text(descendingLabel) })
                }
                additionalContent()
                visibilityToggles.forEach { toggle ->
                    Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
                        Text(toggle.label, Modifier.weight(1f))
                        // The switch's position comes only from toggle.checked, so it stays put
                        // until the caller changes that value.
                        Switch(checked = toggle.checked, onCheckedChange = toggle.onCheckedChange)
                    }
                }
                viewModeSelector?.let { selector ->
                    Text(selector.label, style = MaterialTheme.typography.labelLarge)
                    Row(horizontalArrangement = Arrangement.spacedBy(8.dp)) {
                        // onViewModeChange(true) means the first option, and false means the
                        // second.
                        FilterChip(
                            selected = selector.isFirstOptionSelected,
                            onClick = { selector.onViewModeChange(true) },
                            label = { Text(selector.firstOptionLabel) },
                            leadingIcon = { Icon(selector.firstOptionIcon, contentDescription = null) },
                        )
                        FilterChip(
                            selected = !selector.isFirstOptionSelected,
                            onClick = { selector.onViewModeChange(false) },
                            label = { Text(selector.secondOptionLabel) },
                            leadingIcon = { Icon(selector.secondOptionIcon, contentDescription = null) },
                        )
                    }
                }
                // listOfNotNull skips any null selector, so there is one slider for each selector
                // given, with the folder slider before the video one.
                listOfNotNull(folderGridColumns, videoGridColumns).forEach { selector ->
                    Text("${selector.label}: ${selector.currentValue}", style = MaterialTheme.typography.labelLarge)
                    // The slider's Float value goes to onValueChange unchanged, so the caller must
                    // round it. steps counts the stops between the ends: a range of 1 to 5 with
                    // steps = 3 stops at 1, 2, 3, 4 and 5.
                    Slider(
                        value = selector.currentValue.toFloat(),
                        onValueChange = selector.onValueChange,
                        valueRange = selector.valueRange,
                        steps = selector.steps,
                    )
                }
            }
        },
    )
}
