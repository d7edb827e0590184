/*
 * Shows a video's bookmarks inside the generic track sheet. The sheet has an add row on top, one
 * row per bookmark, and either an empty-list message or a small gap at the bottom. Rows report
 * taps, deletes and edits through the callbacks, with deletes and renames passed as the bookmark's
 * id, so the sheet never changes the list itself. Renaming uses local state: tapping edit stores
 * the bookmark's id and current name, which opens a dialog. Confirming hands that id and the
 * edited name to onSave and closes the dialog.
 */
package live.alist.mpv.ui.player.controls.components.sheets

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp

import `is`.xyz.mpv.Utils

import kotlinx.collections.immutable.ImmutableList

import live.alist.mpv.R
import live.alist.mpv.database.entities.VideoBookmarkEntity
import live.alist.mpv.ui.theme.spacing

@Composable
fun BookmarksSheet(
    list: ImmutableList<VideoBookmarkEntity>,
    onAdd: () -> Unit,
    onSelect: (VideoBookmarkEntity) -> Unit,
    onDelete: (Int) -> Unit,
    onSave: (Int, String) -> Unit,
    onClose: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Only the id is saved rather than the entity, so the open dialog survives recreation; null
    // means no dialog is shown.
    var editId by rememberSaveable { mutableStateOf<Int?>(null) }
    var editName by rememberSaveable { mutableStateOf("") }
    // Looked up again from the current list on every recomposition. If the list no longer holds
    // the edited id, for example because that bookmark was deleted, this is null and the dialog
    // disappears without calling onSave.
    val editEntity = list.firstOrNull { it.id == editId }

    GenericTracksSheet(
        trackList = list,
        onClose = onClose,
        modifier = modifier,
        topButtons = {
            AddTrackRow(
                stringResource(R.string.player_sheets_add_bookmark),
                onAdd,
            )
        },
        trackRows = { entity ->
            BookmarkRow(
                entity = entity,
                onClick = { onSelect(entity) },
                onDelete = { onDelete(entity.id) },
                onEdit = {
                    editId = entity.id
                    editName = entity.name
                },
            )
        },
        bottomButtons = {
            if (list.isEmpty()) {
                // Shown only when there are no bookmarks; otherwise a fixed 8 dp spacer pads the
                // end of the list.
                Text(
                    modifier = Modifier.padding(MaterialTheme.spacing.medium),
                    text = stringResource(R.string.player_sheets_bookmarks_empty),
                    style = MaterialTheme.typography.bodyMedium,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            } else {
                Spacer(Modifier.height(8.dp))
            }
        },
    )

    if (editEntity != null) {
        // OK is enabled only when the name has a non-whitespace character. The untrimmed text is
        // what onSave receives, so " Intro " is passed with its spaces. Confirming, cancelling and
        // dismissing all set editId to null, which removes the dialog.
        AlertDialog(
            onDismissRequest = { editId = null },
            confirmButton = {
                TextButton(
                    onClick = {
                        onSave(editEntity.id, editName)
                        editId = null
                    },
                    enabled = editName.trim().isNotEmpty(),
                ) {
                    Text(stringResource(R.string.dialog_ok))
                }
            },
            dismissButton = {
                TextButton(onClick = { editId = null }) {
                    Text(stringResource(R.string.dialog_cancel))
                }
            },
            title = { Text(stringResource(R.string.player_sheets_bookmark_rename)) },
            text = {
                OutlinedTextField(
                    value = editName,
                    onValueChange = { editName = it },
                    label = { Text(stringResource(R.string.player_sheets_bookmark_name)) },
                    singleLine = true,
                )
            },
        )
    }
}

/**
 * Selecting is done by tapping anywhere on the row, while the edit and delete icon buttons take
 * their own taps and only forward them to the callbacks.
 */
@Composable
private fun BookmarkRow(
    entity: VideoBookmarkEntity,
    onClick: () -> Unit,
    onDelete: () -> Unit,
    onEdit: () -> Unit,
) {
    val spacing = MaterialTheme.spacing.extraSmall
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick)
            .padding(
                horizontal = MaterialTheme.spacing.medium,
                vertical = spacing
            ),
        horizontalArrangement = Arrangement.spacedBy(spacing),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives the text column all width left after the two icon buttons, so a long
        // name is cut with an ellipsis instead of pushing the icons out.
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // A blank name, empty or spaces only, falls back to the bookmark's position as a time.
            // positionMs 125000 becomes 125 seconds for prettyTime, and integer division drops the
            // milliseconds, so 125999 also gives 125.
            val label =
                entity.name.ifBlank { Utils.prettyTime((entity.positionMs / 1000).toInt()) }
            Text(
                text = label,
                style = MaterialTheme.typography.bodyLarge,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
            // The position line is shown for every bookmark, so an unnamed one shows the same time
            // twice.
            Text(
                text = Utils.prettyTime((entity.positionMs / 1000).toInt()),
                style = MaterialTheme.typography.bodySmall,
                color = MaterialTheme.colorScheme.onSurfaceVariant,
            )
        }
        IconButton(onClick = onEdit) {
            Icon(Icons.Default.Edit, null)
        }
        IconButton(onClick = onDelete) {
            Icon(Icons.Default.Delete, null)
        }
    }
}
