/*
 * Draws the custom-button slots and the import chooser. ButtonSlotCard shows one slot as a card
 * with a drag handle, label, title and command preview. Its edit dialog sends the result to onSave
 * as a CustomButton that keeps the old id or gets a new UUID. ImportSelectionScreen lists the
 * slots read from a file, reports ticks by index through onToggleSelection and calls onImport. The
 * caller owns the selected set and applies the import.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.Delete
import androidx.compose.material.icons.outlined.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import java.util.UUID
import live.alist.mpv.R

/**
 * One slot of the custom-button row: its label (L1-L4, R1-R4), the button's title or "empty",
 * and actions to edit (a dialog for title and mpv command) or clear it; [dragHandle] reorders.
 */
@Composable
internal fun ButtonSlotCard(
    slotLabel: String,
    item: CustomButton?,
    isDragging: Boolean,
    elevation: Float,
    dragHandle: @Composable (Modifier) -> Unit,
    onSave: (CustomButton) -> Unit,
    onDelete: () -> Unit,
) {
    // Local to this card. The edit button sets it, and OK, Cancel or dismissing clear it.
    var editing by remember { mutableStateOf(false) }
    // The caller supplies isDragging and an elevation given in dp. A dragged card takes the higher
    // surface colour.
    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(16.dp),
        elevation = CardDefaults.cardElevation(defaultElevation = elevation.dp),
        colors = CardDefaults.cardColors(
            containerColor = if (isDragging) MaterialTheme.colorScheme.surfaceContainerHigh
            else MaterialTheme.colorScheme.surfaceContainerLow,
        ),
    ) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // The caller's handle gets a bare Modifier and decides its own look and drag
            // behaviour.
            dragHandle(Modifier)
            Text(slotLabel, color = MaterialTheme.colorScheme.primary, style = MaterialTheme.typography.labelLarge)
            Column(Modifier.weight(1f).padding(horizontal = 12.dp, vertical = 8.dp)) {
                // A null item and a blank title both show the empty-slot text.
                Text(item?.title?.ifBlank { null } ?: stringResource(R.string.custom_buttons_empty_slot))
                // The command preview appears only for a non-blank command and is cut to one line.
                if (item != null && item.content.isNotBlank()) {
                    Text(item.content, color = MaterialTheme.colorScheme.outline, style = MaterialTheme.typography.bodySmall, maxLines = 1)
                }
            }
            IconButton(onClick = { editing = true }) {
                Icon(Icons.Outlined.Edit, contentDescription = stringResource(R.string.custom_buttons_edit, slotLabel))
            }
            // Clearing is offered only when the slot holds a button; editing an empty slot creates
            // one.
            if (item != null) {
                IconButton(onClick = onDelete) {
                    Icon(Icons.Outlined.Delete, contentDescription = stringResource(R.string.custom_buttons_clear, slotLabel))
                }
            }
        }
    }
    if (editing) {
        // These remember calls sit inside the if, so they leave composition when the dialog
        // closes. Reopening starts again from the item's current title and command, not from the
        // last unsaved edit.
        var title by remember { mutableStateOf(item?.title ?: "") }
        var content by remember { mutableStateOf(item?.content ?: "") }
        AlertDialog(
            onDismissRequest = { editing = false },
            title = { Text(slotLabel) },
            text = {
                Column(verticalArrangement = Arrangement.spacedBy(8.dp)) {
                    // A blank title marks this field as an error. OK stays disabled until the
                    // title has non-whitespace text, so no button is saved without a title.
                    OutlinedTextField(
                        value = title,
                        onValueChange = { title = it },
                        label = { Text(stringResource(R.string.custom_buttons_title_label)) },
                        isError = title.isBlank(),
                        singleLine = true,
                    )
                    // The mpv command may be empty; it is trimmed on save like the title.
                    OutlinedTextField(
                        value = content,
                        onValueChange = { content = it },
                        label = { Text(stringResource(R.string.custom_buttons_command_label)) },
                    )
                }
            },
            confirmButton = {
                TextButton(
                    enabled = title.isNotBlank(),
                    onClick = {
                        onSave(CustomButton(id = item?.id ?: UUID.randomUUID().toString(), title = title.trim(), content = content.trim()))
                        editing = false
                    },
                ) { Text(stringResource(R.string.generic_ok)) }
            },
            dismissButton = { TextButton(onClick = { editing = false }) { Text(stringResource(R.string.generic_cancel)) } },
        )
    }
}

/**
 * The import step: each slot read from the file with a checkbox; checked slots replace the
 * current slot at the same position.
 */
@Composable
internal fun ImportSelectionScreen(
    fileButtons: List<CustomButton?>,
    existingButtons: List<CustomButton?>,
    selectedIndices: Set<Int>,
    onToggleSelection: (Int) -> Unit,
    onImport: () -> Unit,
    onCancel: () -> Unit,
) {
    // Read once outside the lazy list and used for slots that the file leaves null.
    val emptySlot = stringResource(R.string.custom_buttons_empty_slot)
    // Import stays disabled while nothing is ticked. The dialog only reports clicks and the caller
    // applies the chosen slots.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(stringResource(R.string.custom_buttons_import)) },
        text = {
            LazyColumn {
                // Positions 0-3 read L1-L4 and 4-7 read R1-R4; for example, index 5 gives R2.
                itemsIndexed(fileButtons) { index, button ->
                    val label = if (index < 4) "L${index + 1}" else "R${index - 3}"
                    // Both the row click and the checkbox change are built from onToggleSelection
                    // and this index.
                    Row(Modifier.clickable(onClick = ImportSlotToggleAction(onToggleSelection, index)), verticalAlignment = Alignment.CenterVertically) {
                        Checkbox(checked = index in selectedIndices, onCheckedChange = ImportSlotToggleListener(onToggleSelection, index))
                        Column(Modifier.weight(1f)) {
                            Text("$label  ${button?.title ?: emptySlot}")
                            // getOrNull keeps a shorter current list from throwing. A missing or
                            // empty current slot shows no replace note.
                            val existing = existingButtons.getOrNull(index)
                            if (existing != null) {
                                Text(
                                    stringResource(R.string.custom_buttons_replaces, existing.title),
                                    color = MaterialTheme.colorScheme.outline,
                                    style = MaterialTheme.typography.bodySmall,
                                )
                            }
                        }
                    }
                }
            }
        },
        confirmButton = {
            TextButton(onClick = onImport, enabled = selectedIndices.isNotEmpty()) { Text(stringResource(R.string.custom_buttons_import)) }
        },
        dismissButton = { TextButton(onClick = onCancel) { Text(stringResource(R.string.generic_cancel)) } },
    )
}
