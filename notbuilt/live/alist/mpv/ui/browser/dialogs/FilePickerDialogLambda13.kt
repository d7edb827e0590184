/*
 * Binds a file and a shared nullable string state into a no-argument callback. On invoke, it
 * passes both to one of five entry click handlers, and any classId outside 0 to 3 goes to the
 * folder picker handler.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.MutableState
import java.io.File

class FilePickerDialogLambda13(
    val file: File, val state: MutableState<String?>, val classId: Int
) : Function0<kotlin.Unit> {

    override operator fun invoke(): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> onFileEntryClick(this.file, this.state)
            1 -> onDanmakuFileEntryClick(this.file, this.state)
            2 -> onDanmakuFolderEntryClick(this.file, this.state)
            3 -> onFolderEntryClick(this.file, this.state)
            else -> onFolderPickerEntryClick(this.file, this.state)
        }
    }
}
