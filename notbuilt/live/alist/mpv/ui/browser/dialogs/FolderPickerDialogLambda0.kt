/*
 * Wraps a fixed set of dialog arguments in an object that a Composer can call with a changed-flags
 * integer, and passes them on to one of three folderPickerDialogPart functions. The stored classId
 * picks which part runs, and the part also receives the stored changedFlags and defaultFlags.
 */
package live.alist.mpv.ui.browser.dialogs

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class FolderPickerDialogLambda0(
    private val modifier: Modifier,
    private val enabled: Boolean,
    private val text: String,
    private val onClick: () -> Unit,
    private val onValueChange: (String) -> Unit,
    private val changedFlags: Int,
    private val defaultFlags: Int,
    private val classId: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        // A classId of 0 or 1 picks its matching part, and any other value, including negatives,
        // falls through to folderPickerDialogPart2.
        when (classId) {
            0 -> folderPickerDialogPart0(modifier, enabled, text, onClick, onValueChange, changedFlags, defaultFlags, composer, changed)
            1 -> folderPickerDialogPart1(modifier, enabled, text, onClick, onValueChange, changedFlags, defaultFlags, composer, changed)
            else -> folderPickerDialogPart2(modifier, enabled, text, onClick, onValueChange, changedFlags, defaultFlags, composer, changed)
        }
    }
}
