/*
 * Shows the Playlists tab, fed by PlaylistViewModel's playlists and isLoading flows. A tap opens a
 * playlist unless a selection exists, in which case it toggles that row; a long press always
 * toggles. While anything is selected the top bar switches to selection actions: delete for any
 * count, rename only for exactly one. Dialogs for create, URL import and rename are driven by
 * remembered Boolean states that the bars set and the dialogs clear.
 */
package live.alist.mpv.ui.browser.playlist

import android.widget.Toast
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.PlaylistPlay
import androidx.compose.material.icons.filled.Add
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.DriveFileRenameOutline
import androidx.compose.material.icons.filled.Link
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.presentation.Screen
import live.alist.mpv.ui.browser.LocalNavigationBarHeight
import live.alist.mpv.ui.browser.components.closeIconLambda
import live.alist.mpv.ui.browser.dialogs.CreatePlaylistDialog
import live.alist.mpv.ui.browser.dialogs.RenameDialog
import live.alist.mpv.ui.browser.selection.rememberSelectionManager
import live.alist.mpv.ui.browser.states.EmptyState
import live.alist.mpv.ui.utils.LocalBackStack
import org.koin.compose.koinInject
import org.koin.compose.viewmodel.koinViewModel

/**
 * The Playlists tab: create a playlist, load one from an M3U URL, open one; a long press selects
 * playlists to rename or delete.
 */
@Serializable
object PlaylistScreen : Screen {
    /**
     * Builds the whole tab; the dialogs sit outside the Scaffold so they overlay it.
     */
    @OptIn(ExperimentalMaterial3Api::class)
    @Composable
    override fun Content() {
        val context = LocalContext.current
        val backStack = LocalBackStack.current
        // Coroutines launched from this scope are cancelled when the screen leaves composition.
        val scope = rememberCoroutineScope()
        val viewModel: PlaylistViewModel = koinViewModel()
        // Injected directly because the rename path goes through renamePlaylist with the
        // repository, not through the view model.
        val repository: PlaylistRepository = koinInject()
        val playlists by viewModel.playlists.collectAsStateWithLifecycle()
        // Starts true until the first emission, so the empty state does not flash before data
        // arrives.
        val isLoading by viewModel.isLoading.collectAsStateWithLifecycle()
        // Keys selections by playlist id, so they survive each new emission of the list; a deleted
        // playlist drops out of getSelectedItems.
        val selectionManager = rememberSelectionManager(playlists) { it.playlist.id }
        val showCreateDialog = remember { mutableStateOf(false) }
        val showUrlDialog = remember { mutableStateOf(false) }
        val showRenameDialog = remember { mutableStateOf(false) }
        // Holds the name confirmed in the rename dialog; it is set just before renamePlaylist is
        // launched.
        val playlistName = remember { mutableStateOf("") }

        Scaffold(
            topBar = {
                if (selectionManager.isInSelectionMode) {
                    // Shown whenever at least one key is selected; the close icon clears the
                    // selection and returns to the normal bar.
                    TopAppBar(
                        title = { Text(stringResource(R.string.browser_selected_count, selectionManager.selectedCount)) },
                        navigationIcon = { IconButton(onClick = { selectionManager.clear() }, content = closeIconLambda) },
                        actions = {
                            if (selectionManager.selectedCount == 1) {
                                // Rename is offered only when exactly one playlist is selected.
                                IconButton(onClick = { showRenameDialog.value = true }) {
                                    Icon(Icons.Filled.DriveFileRenameOutline, stringResource(R.string.rename_dialog_rename))
                                }
                            }
                            IconButton(onClick = {
                                val selected = selectionManager.getSelectedItems()
                                scope.launch {
                                    // The selection is captured before launch, so changes made
                                    // while deletion runs don't alter what is deleted; the clear
                                    // runs only after deleteSelectedPlaylists returns.
                                    deleteSelectedPlaylists(viewModel, selected)
                                    selectionManager.clear()
                                }
                            }) {
                                Icon(Icons.Filled.Delete, stringResource(R.string.playlist_delete))
                            }
                        },
                    )
                } else {
                    // The normal bar offers import from URL and create, each just raising its
                    // dialog flag.
                    TopAppBar(
                        title = { Text(stringResource(R.string.main_tab_playlists)) },
                        actions = {
                            IconButton(onClick = { showUrlDialog.value = true }) {
                                Icon(Icons.Filled.Link, stringResource(R.string.playlist_add_from_url))
                            }
                            IconButton(onClick = { showCreateDialog.value = true }) {
                                Icon(Icons.Filled.Add, stringResource(R.string.add_to_playlist_create_new))
                            }
                        },
                    )
                }
            },
        ) { padding ->
            if (!isLoading && playlists.isEmpty()) {
                // Shown only once loading has finished and the list is still empty; during loading
                // the empty list is drawn instead.
                EmptyState(
                    icon = Icons.AutoMirrored.Filled.PlaylistPlay,
                    title = stringResource(R.string.playlist_empty_title),
                    message = stringResource(R.string.playlist_empty_message),
                    modifier = Modifier.padding(padding),
                )
            } else {
                // The bottom padding of LocalNavigationBarHeight lets the last row scroll clear of
                // that height.
                LazyColumn(
                    Modifier.padding(padding).fillMaxSize(),
                    contentPadding = PaddingValues(bottom = LocalNavigationBarHeight.current),
                ) {
                    // Keying by playlist id keeps each row's state with its playlist when the list
                    // re-emits in another order.
                    items(playlists, key = { it.playlist.id }) { entry ->
                        PlaylistRow(
                            entry = entry,
                            isSelected = selectionManager.isSelected(entry),
                            onClick = {
                                if (selectionManager.isInSelectionMode) {
                                    selectionManager.toggle(entry)
                                } else {
                                    // Pushes the detail screen for this id onto the shared back
                                    // stack.
                                    backStack.add(PlaylistDetailScreen(entry.playlist.id))
                                }
                            },
                            onLongClick = { selectionManager.toggle(entry) },
                        )
                    }
                }
            }
        }

        // Always composed; isOpen decides visibility, and the view model trims the name before
        // creating.
        CreatePlaylistDialog(
            isOpen = showCreateDialog.value,
            onDismiss = { showCreateDialog.value = false },
            onCreate = { viewModel.createPlaylist(it) },
        )
        // Composed only while the flag is set, so the dialog's remembered text starts empty on
        // each opening.
        if (showUrlDialog.value) {
            ImportUrlDialog(showUrlDialog) { url ->
                scope.launch(Dispatchers.Main) {
                    // The launch pins Dispatchers.Main so the Toast is made on the main thread;
                    // success shows nothing here.
                    viewModel.importM3UFromUrl(url).onFailure {
                        Toast.makeText(context, context.getString(R.string.playlist_add_error), Toast.LENGTH_LONG).show()
                    }
                }
            }
        }
        // singleOrNull gives null for zero or for two or more selections, so the rename dialog
        // stays hidden unless exactly one is selected, even if its flag is set.
        val selected = selectionManager.getSelectedItems().singleOrNull()
        // Both initialName and fileName are the selected playlist's name, or empty when none.
        RenameDialog(
            visible = showRenameDialog.value && selected != null,
            onDismiss = { showRenameDialog.value = false },
            onConfirm = { name ->
                if (selected != null) {
                    playlistName.value = name
                    // The confirmed name is stored in playlistName first, then renamePlaylist
                    // receives that state together with the selection manager and the dialog flag.
                    scope.launch { renamePlaylist(repository, selected, selectionManager, playlistName, showRenameDialog) }
                }
            },
            initialName = selected?.playlist?.name.orEmpty(),
            fileName = selected?.playlist?.name.orEmpty(),
        )
    }

    /**
     * Confirm is enabled only for non-blank text; it passes the text untrimmed and closes the
     * dialog, and importM3UFromUrl does the trimming.
     */
    @Composable
    private fun ImportUrlDialog(visible: MutableState<Boolean>, onImport: (String) -> Unit) {
        val url = remember { mutableStateOf("") }
        // Dismissing by tapping outside or by cancel only lowers the flag; no import is started.
        AlertDialog(
            onDismissRequest = { visible.value = false },
            title = { Text(stringResource(R.string.playlist_add_from_url)) },
            text = {
                OutlinedTextField(
                    value = url.value,
                    onValueChange = { url.value = it },
                    label = { Text(stringResource(R.string.playlist_url_label)) },
                    singleLine = true,
                )
            },
            confirmButton = {
                TextButton(
                    onClick = {
                        onImport(url.value)
                        visible.value = false
                    },
                    enabled = url.value.isNotBlank(),
                ) { Text(stringResource(R.string.add_to_playlist_create_button)) }
            },
            dismissButton = { TextButton(onClick = { visible.value = false }) { Text(stringResource(R.string.generic_cancel)) } },
        )
    }

    @OptIn(ExperimentalFoundationApi::class)
    @Composable
    private fun PlaylistRow(entry: PlaylistWithCount, isSelected: Boolean, onClick: () -> Unit, onLongClick: () -> Unit) {
        // Selection is shown by both the row background and the icon swap below.
        Row(
            Modifier
                .fillMaxWidth()
                .background(if (isSelected) MaterialTheme.colorScheme.secondaryContainer else Color.Transparent)
                .combinedClickable(onClick = onClick, onLongClick = onLongClick)
                .padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(16.dp),
        ) {
            // Decorative, so contentDescription is null; the name text beside it carries the
            // meaning.
            Icon(
                if (isSelected) Icons.Filled.CheckCircle else Icons.AutoMirrored.Filled.PlaylistPlay,
                contentDescription = null,
                tint = MaterialTheme.colorScheme.primary,
                modifier = Modifier.size(40.dp),
            )
            Column(Modifier.weight(1f)) {
                // Long names wrap to at most two lines and end in an ellipsis.
                Text(entry.playlist.name, style = MaterialTheme.typography.titleMedium, maxLines = 2, overflow = TextOverflow.Ellipsis)
                // itemCount picks the plural form and also fills the number, e.g. 1 gives the
                // singular form with 1.
                Text(
                    pluralStringResource(R.plurals.folder_video_count, entry.itemCount, entry.itemCount),
                    style = MaterialTheme.typography.bodySmall,
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                )
            }
        }
    }
}
