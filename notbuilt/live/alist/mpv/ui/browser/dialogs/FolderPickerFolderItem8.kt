/*
 * Draws one folder row of a lazy list and passes a remembered callback that sets the shared
 * selected path from that folder.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.io.File

class FolderPickerFolderItem8(
    private val items: List<Any>,
    private val selectedPath: MutableState<String>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws ClassCastException if the item at this index is not a File.
        val folder = items[index] as File
        // Keyed on the state and the folder, so the callback is rebuilt only when either changes.
        val onSelect = remember(selectedPath, folder) {
            FolderPickerFileSelect(folder, selectedPath)
        }
        FolderItem(file = folder, onSelect = onSelect)
    }
}
