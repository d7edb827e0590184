/*
 * Holds every argument of a file picker dialog or its content. When Compose calls it with a
 * Composer and an Int, it forwards them in a fixed order to one of four restart functions chosen
 * by classId. All fields are read-only and set once at construction, so every call delivers the
 * same captured list, path and callbacks.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import java.io.File

class FilePickerDialogLambda1(
    val modifier: Modifier,
    val enabled: Boolean,
    val title: String,
    val onClick: () -> Unit,
    val onNavigate: (File) -> Unit,
    val onDelete: (File) -> Unit,
    val onDismiss: () -> Unit,
    val path: String,
    val items: List<File>,
    val `$changed`: Int,
    val `$default`: Int,
    val classId: Int,
) : Function2<Composer?, Int, kotlin.Unit> {

    /**
     * The nine captured values go first, then the two Int flags, then composer and intValue, all
     * passed by position, so each target function must keep this parameter order; any classId
     * outside 0 to 2 runs filePickerContentRestart.
     */
    override operator fun invoke(composer: Composer?, intValue: Int): Unit {
        // classId selects which dialog's lambda this instance stands for
        return when (classId) {
            0 -> filePickerDialogRestart(
                this.modifier, this.enabled, this.title, this.onClick,
                this.onNavigate, this.onDelete, this.onDismiss, this.path, this.items,
                this.`$changed`, this.`$default`, composer, intValue
            )
            1 -> danmakuFilePickerDialogRestart(
                this.modifier, this.enabled, this.title, this.onClick,
                this.onNavigate, this.onDelete, this.onDismiss, this.path, this.items,
                this.`$changed`, this.`$default`, composer, intValue
            )
            2 -> danmakuFilePickerContentRestart(
                this.modifier, this.enabled, this.title, this.onClick,
                this.onNavigate, this.onDelete, this.onDismiss, this.path, this.items,
                this.`$changed`, this.`$default`, composer, intValue
            )
            else -> filePickerContentRestart(
                this.modifier, this.enabled, this.title, this.onClick,
                this.onNavigate, this.onDelete, this.onDismiss, this.path, this.items,
                this.`$changed`, this.`$default`, composer, intValue
            )
        }
    }
}
