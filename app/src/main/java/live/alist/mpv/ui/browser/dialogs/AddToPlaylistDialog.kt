/*
 * Lets the user tick any number of playlists and then adds a list of videos to each of them. The
 * dialog collects every playlist, with counts, from PlaylistRepository and keeps the ticked
 * playlist ids in a set. Done takes a snapshot of that set and, in a coroutine, adds the videos to
 * one playlist after another; only then does it call onAdded and onDismiss. A nested
 * CreatePlaylistDialog inserts a new playlist and ticks its id, so the next Done includes it.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Checkbox
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import live.alist.mpv.database.repository.PlaylistRepository
import live.alist.mpv.domain.media.model.Video
import org.koin.compose.koinInject

/**
 * Adds [videos] to the playlists ticked in a list of all playlists; a new playlist can be created
 * on the way. Done adds and closes, Cancel closes.
 */
@Composable
fun AddToPlaylistDialog(
    isOpen: Boolean,
    videos: List<Video>,
    onDismiss: () -> Unit,
    onAdded: () -> Unit = {},
) {
    // Returning before any remember call drops the ticked set and the create flag whenever the
    // dialog closes, so every opening starts with nothing ticked.
    if (!isOpen) return
    val repository: PlaylistRepository = koinInject()
    val scope = rememberCoroutineScope()
    // remember(repository) creates the flow once instead of on each recomposition. The list is
    // empty until the flow first emits, so the empty-state branch shows briefly.
    val playlists by remember(repository) { repository.getAllPlaylistsWithCount() }.collectAsState(emptyList())
    // Each toggle builds a new set with plus or minus, so the state change is seen and the rows
    // recompose.
    var checked by remember { mutableStateOf(emptySet<Int>()) }
    var showCreate by remember { mutableStateOf(false) }
    val singletons = `ComposableSingletons$AddToPlaylistDialogKt`

    AlertDialog(
        onDismissRequest = onDismiss,
        title = singletons.`lambda$_101972806`,
        text = {
            Column {
                if (playlists.isEmpty()) {
                    singletons.`lambda$_1866029338`(this)
                } else {
                    // The list is capped at 320dp so that a long list scrolls inside the dialog
                    // instead of pushing the buttons off screen.
                    LazyColumn(Modifier.heightIn(max = 320.dp)) {
                        // Keying rows by playlist id keeps each row's identity stable when the
                        // flow emits a reordered or longer list.
                        items(playlists, key = { it.playlist.id }) { entry ->
                            val id = entry.playlist.id
                            // Tapping anywhere on the row toggles the same id that the checkbox
                            // toggles.
                            Row(
                                Modifier.fillMaxWidth().clickable { checked = if (id in checked) checked - id else checked + id },
                                verticalAlignment = Alignment.CenterVertically,
                            ) {
                                Checkbox(checked = id in checked, onCheckedChange = { checked = if (it) checked + id else checked - id })
                                Text(entry.playlist.name)
                            }
                        }
                    }
                }
                // The create button sits below the list or the empty message, so a playlist can be
                // made even when none exist.
                TextButton(onClick = { showCreate = true }, content = singletons.`lambda$_835713693`)
            }
        },
        confirmButton = {
            TextButton(
                onClick = {
                    val targets = checked
                    scope.launch {
                        // The snapshot taken before launch means ticks changed after tapping Done
                        // do not affect this run. onAdded and onDismiss run only after every add
                        // has returned.
                        targets.forEach { repository.addVideosToPlaylist(it, videos) }
                        onAdded()
                        onDismiss()
                    }
                },
                enabled = checked.isNotEmpty(),
                content = singletons.`lambda$_2104049242`,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = singletons.`lambda$11482229`) },
    )

    // The create dialog is composed alongside this one but shows only while showCreate is true.
    CreatePlaylistDialog(
        isOpen = showCreate,
        onDismiss = { showCreate = false },
        onCreate = { name ->
            scope.launch {
                // The new playlist's id is ticked as soon as the insert returns.
                // CreatePlaylistDialog has already closed itself by then.
                val id = repository.createPlaylist(name).toInt()
                checked = checked + id
            }
        },
    )
}

/** Asks for a name and hands the trimmed, non-blank name to [onCreate]. */
@Composable
fun CreatePlaylistDialog(
    isOpen: Boolean,
    onDismiss: () -> Unit,
    onCreate: (String) -> Unit,
) {
    // The typed name lives only while the dialog is open, so each opening starts with an empty
    // field.
    if (!isOpen) return
    var name by remember { mutableStateOf("") }
    val singletons = `ComposableSingletons$AddToPlaylistDialogKt`
    // Confirm is disabled for a blank name; it passes the trimmed name to onCreate and then
    // closes.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = singletons.`lambda$_984439766`,
        text = {
            OutlinedTextField(value = name, onValueChange = { name = it }, label = singletons.`lambda$_1633455761`, singleLine = true)
        },
        confirmButton = {
            TextButton(
                onClick = {
                    onCreate(name.trim())
                    onDismiss()
                },
                enabled = name.isNotBlank(),
                content = singletons.`lambda$_1832768578`,
            )
        },
        dismissButton = { TextButton(onClick = onDismiss, content = singletons.`lambda$_919161457`) },
    )
}
