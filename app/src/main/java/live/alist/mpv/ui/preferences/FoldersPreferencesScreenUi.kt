/*
 * Lets the user keep a set of folder paths in FoldersPreferences.blacklistedFolders. A folder
 * picker adds a path, the checkboxes build a selection that a header button removes, and a
 * confirmed dialog empties the whole set. The stored set is shown sorted, while the selection, the
 * dialog flag and the menu flag live only in remembered composition state, so they reset when the
 * screen leaves composition. treeUriToPath turns each picked tree URI into a filesystem path
 * before it is stored.
 */
package live.alist.mpv.ui.preferences

import android.net.Uri
import android.os.Environment
import android.provider.DocumentsContract
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.MoreVert
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Checkbox
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import java.io.File
import kotlinx.serialization.Serializable
import live.alist.mpv.R
import live.alist.mpv.preferences.FoldersPreferences
import live.alist.mpv.preferences.preference.collectAsState
import live.alist.mpv.preferences.preference.minusAssign
import live.alist.mpv.preferences.preference.plusAssign
import live.alist.mpv.presentation.Screen
import org.koin.compose.koinInject

/**
 * The folders hidden from the library (read by the folder list): add one with the folder picker,
 * remove the selected ones, or clear them all.
 */
@Serializable
object FoldersPreferencesScreen : Screen {
    @Composable
    override fun Content() {
        // The preferences holder comes from Koin, so this screen and the folder list read the same
        // stored set.
        val preferences = koinInject<FoldersPreferences>()
        val blacklisted by preferences.blacklistedFolders.collectAsState()
        // Sorting turns the set into a list in alphabetical order. The rows, select-all and invert
        // all use this same order and content.
        val folders = blacklisted.sorted()
        // Holds folder paths, not indexes, so a selection stays attached to the same folders when
        // the sorted order shifts after an add.
        var selected by remember { mutableStateOf(emptySet<String>()) }
        var confirmClear by remember { mutableStateOf(false) }
        var menu by remember { mutableStateOf(false) }
        // OpenDocumentTree hands back a null Uri when the user backs out. treeUriToPath then
        // returns null, and nothing is added.
        val picker = rememberLauncherForActivityResult(ActivityResultContracts.OpenDocumentTree()) { uri ->
            treeUriToPath(uri)?.let { preferences.blacklistedFolders += it }
        }
        PreferencePage(title = { PageTitle(R.string.pref_folders_title) }, backIcon = { BackIcon() }) {
            item {
                Row(Modifier.fillMaxWidth().padding(horizontal = 8.dp), verticalAlignment = Alignment.CenterVertically) {
                    PreferenceSectionHeader(androidx.compose.ui.res.stringResource(R.string.pref_folders_blacklisted), Modifier.weight(1f))
                    // The remove button appears only while something is selected. Each selected
                    // path is removed from the stored set one by one. The selection is then
                    // emptied so it names no folder that is gone.
                    if (selected.isNotEmpty()) {
                        IconButton(onClick = {
                            selected.forEach { preferences.blacklistedFolders -= it }
                            selected = emptySet()
                        }, content = removeFolderIcon)
                    }
                    // Disabled on an empty list. It only raises the confirmation dialog; the
                    // clearing happens in the dialog's confirm button.
                    IconButton(onClick = { confirmClear = true }, enabled = folders.isNotEmpty(), content = clearAllIcon)
                    // The Box gives the DropdownMenu an anchor, so the menu opens at the overflow
                    // button.
                    Box {
                        IconButton(onClick = { menu = true }) { Icon(Icons.Filled.MoreVert, contentDescription = null) }
                        DropdownMenu(expanded = menu, onDismissRequest = { menu = false }) {
                            // Every menu action also closes the menu.
                            DropdownMenuItem(text = selectAllText, onClick = { selected = folders.toSet(); menu = false })
                            // Invert swaps each folder's membership; for example, folders [a, b,
                            // c] with {b} selected become {a, c}.
                            DropdownMenuItem(text = invertSelectionText, onClick = { selected = folders.toSet() - selected; menu = false })
                            DropdownMenuItem(text = deselectAllText, onClick = { selected = emptySet(); menu = false })
                        }
                    }
                }
            }
            items(folders) { folder ->
                val toggle = { selected = if (folder in selected) selected - folder else selected + folder }
                Row(
                    Modifier.fillMaxWidth().clickable(onClick = toggle).padding(horizontal = 8.dp),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Checkbox(checked = folder in selected, onCheckedChange = { toggle() })
                    Text(folder, style = MaterialTheme.typography.bodyMedium)
                }
            }
            item {
                // The card starts the picker with null, so it opens with no preset starting
                // folder.
                Card(
                    modifier = Modifier.fillMaxWidth().padding(16.dp).clickable { picker.launch(null) },
                    colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer),
                    content = addFolderContent,
                )
            }
        }
        // The dialog sits outside the list. Confirming empties the stored set and the selection
        // together, and dismissing or cancelling only closes it.
        if (confirmClear) {
            AlertDialog(
                onDismissRequest = { confirmClear = false },
                title = clearAllConfirmTitle,
                text = clearAllConfirmMessage,
                confirmButton = {
                    TextButton(onClick = {
                        preferences.blacklistedFolders.set(emptySet())
                        selected = emptySet()
                        confirmClear = false
                    }, content = confirmButtonText)
                },
                dismissButton = { TextButton(onClick = { confirmClear = false }, content = clearAllCancelButtonText) },
            )
        }
    }

    /** A picked tree of the primary storage ("primary:Movies") as its path; other volumes by their id. */
    private fun treeUriToPath(uri: Uri?): String? {
        // A null uri is what the picker returns after a cancel.
        uri ?: return null
        // getTreeDocumentId throws for a URI that is not a document tree. runCatching turns that
        // into null, so nothing is stored.
        val docId = runCatching { DocumentsContract.getTreeDocumentId(uri) }.getOrNull() ?: return null
        // "primary:Movies" splits into volume "primary" and relative "Movies". An id such as
        // "ABCD-1234:Music" gives volume "ABCD-1234".
        val volume = docId.substringBefore(':')
        // The empty default means an id with no ':' counts as the volume root, the same as
        // "primary:".
        val relative = docId.substringAfter(':', "")
        // Other volumes are assumed to be mounted under /storage by their id; "ABCD-1234:Music"
        // becomes "/storage/ABCD-1234/Music".
        val root = if (volume == "primary") Environment.getExternalStorageDirectory().path else "/storage/$volume"
        // File joins root and relative with one separator, and a nested id such as
        // "primary:Movies/Kids" keeps its inner slash.
        return if (relative.isEmpty()) root else File(root, relative).path
    }
}
