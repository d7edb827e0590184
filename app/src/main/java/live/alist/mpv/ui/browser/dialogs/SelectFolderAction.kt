/*
 * Click action that stores the folder's absolute path in the shared selected-path state, so
 * composables reading that state recompose.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import java.io.File

internal class SelectFolderAction(
    private val folder: File,
    private val selectedPath: MutableState<String>
) : () -> Unit {
    override fun invoke() {
        selectedPath.value = folder.absolutePath
    }
}
