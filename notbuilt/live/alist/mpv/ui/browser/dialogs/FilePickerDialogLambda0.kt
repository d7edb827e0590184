/*
 * Packs one file entry's arguments into an object that Compose can call with a Composer and an
 * Int, and routes that call to one of five entry restart functions. The constructor captures the
 * file, the dismiss callback, the modifier and two Int flags. invoke hands all of them, plus its
 * own two arguments, to whichever function classId picks.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.File

class FilePickerDialogLambda0(
    val file: File,
    val onDismiss: () -> Unit,
    val modifier: Modifier,
    val `$changed`: Int,
    val `$default`: Int,
    val classId: Int,
) : Function2<Composer?, Int, kotlin.Unit> {

    /**
     * Any classId outside 0 to 3, including negative values, falls through to
     * folderPickerEntryRestart.
     */
    override operator fun invoke(composer: Composer?, intValue: Int): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> fileEntryRestart(
                this.file, this.onDismiss, this.modifier,
                this.`$changed`, this.`$default`, composer, intValue
            )
            1 -> danmakuFileEntryRestart(
                this.file, this.onDismiss, this.modifier,
                this.`$changed`, this.`$default`, composer, intValue
            )
            2 -> danmakuFolderEntryRestart(
                this.file, this.onDismiss, this.modifier,
                this.`$changed`, this.`$default`, composer, intValue
            )
            3 -> folderEntryRestart(
                this.file, this.onDismiss, this.modifier,
                this.`$changed`, this.`$default`, composer, intValue
            )
            else -> folderPickerEntryRestart(
                this.file, this.onDismiss, this.modifier,
                this.`$changed`, this.`$default`, composer, intValue
            )
        }
    }
}
