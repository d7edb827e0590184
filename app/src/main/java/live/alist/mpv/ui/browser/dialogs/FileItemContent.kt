/*
 * Renders the list row for the file at a given index and gives it a click action that reports the
 * file's absolute path through the callback.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import java.io.File

internal class FileItemContent(
    private val files: List<File>,
    private val onFileSelected: (String) -> Unit
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val file = files[index]
        // Keyed remember reuses the action until the callback or the file changes.
        FileItem(file, remember(onFileSelected, file) { FileSelectAction(onFileSelected, file) })
    }
}
