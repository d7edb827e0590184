/*
 * Renders the folder row at a list index; tapping it writes the folder's absolute path into the
 * shared selected-path state that the caller owns.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import java.io.File

internal class FolderItemContent(
    private val files: List<File>,
    private val selectedPath: MutableState<String>
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val file = files[index]
        // Keyed on the state and the file, so the same action survives recomposition.
        val selectFolderAction = remember(selectedPath, file) { SelectFolderAction(file, selectedPath) }
        FolderItem(file, selectFolderAction)
    }
}
