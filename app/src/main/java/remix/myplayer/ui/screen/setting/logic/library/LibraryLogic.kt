/*
 * Edits the library tab list kept in the setting view model through a dialog holding a reorderable
 * list. The tabs are copied into a local snapshot list when the row is clicked, and ticking and
 * dragging change only that copy. The confirm action writes the copy out both as JSON in
 * settingPrefs.libraryJson and into _settingsState. Closing the dialog without confirming leaves
 * the saved list untouched, and the next click copies it afresh.
 */
package remix.myplayer.ui.screen.setting.logic.library

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.selection.toggleable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.DragHandle
import androidx.compose.material3.Checkbox
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.flow.update
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.json.Json
import live.alist.mpv.R
import me.zhanghai.compose.preference.Preference
import remix.myplayer.data.model.misc.Library
import remix.myplayer.ui.dialog.NormalDialog
import remix.myplayer.ui.dialog.rememberDialogState
import remix.myplayer.ui.screen.home.titleRes
import remix.myplayer.viewmodel.getSettingViewModel
import sh.calvin.reorderable.ReorderableItem
import sh.calvin.reorderable.rememberReorderableLazyListState

/**
 * The "library" row: which tabs the library shows and in which order. In the dialog a box turns a
 * tab on or off and the handle drags it to another place; the button saves the list.
 */
@Composable
fun LibraryLogic() {
    val model = getSettingViewModel()
    val dialogState = rememberDialogState()
    // The snapshot state list makes each add, remove or replace recompose the LazyColumn; it is
    // remembered so it outlives recompositions while the dialog is open.
    val libraries = remember { mutableStateListOf<Library>() }
    Preference(
        title = { Text(stringResource(R.string.library)) },
        summary = { Text(stringResource(R.string.library_tip)) },
        onClick = {
            libraries.clear()
            libraries.addAll(model.settingsState.value.library.libraries)
            dialogState.show()
        }
    )
    // onConfirm copies the list with toList so the saved value does not follow later edits to the
    // local list; the JSON uses Library's serializer wrapped in ListSerializer.
    NormalDialog(
        dialogState = dialogState,
        title = R.string.library,
        confirmText = R.string.confirm,
        onConfirm = {
            val list = libraries.toList()
            model.settingPrefs.libraryJson = Json.encodeToString(ListSerializer(Library.serializer()), list)
            model._settingsState.update { state -> state.copy(library = state.library.copy(libraries = list)) }
        }
    ) {
        val listState = rememberLazyListState()
        // A drag moves the item by removing it at from.index and inserting it at to.index: with
        // [A, B, C], moving from 0 to 2 removes A to leave [B, C], then inserts it at 2, giving
        // [B, C, A].
        val reorderState = rememberReorderableLazyListState(listState) { from, to ->
            libraries.add(to.index, libraries.removeAt(from.index))
        }
        LazyColumn(state = listState) {
            // Items are keyed by tag, in both the lazy list and the reorderable item, so tags must
            // be unique; Compose rejects a key used twice in one lazy list.
            items(libraries, key = { it.tag }) { library ->
                ReorderableItem(reorderState, key = library.tag) {
                    // The whole row toggles: the item is found again with indexOf, by equality,
                    // and replaced with a copy whose enable is flipped, so the change is a list
                    // write that the snapshot list reports.
                    Row(
                        Modifier.height(48.dp).toggleable(library.enable) { enable ->
                            libraries[libraries.indexOf(library)] = library.copy(enable = enable)
                        },
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // onCheckedChange is null, so the box only shows the state and the row's
                        // toggleable handles the click.
                        Checkbox(library.enable, onCheckedChange = null)
                        Text(stringResource(library.titleRes), Modifier.weight(1f))
                        // draggableHandle sits on the icon only, so a drag starts from the handle
                        // while a tap elsewhere on the row toggles it.
                        Icon(Icons.Default.DragHandle, "DragHandle", Modifier.draggableHandle())
                    }
                }
            }
        }
    }
}
