/*
 * Re-runs BaseDialog with the arguments it captured when composition restarts this block, passing
 * the captured changed flags with bit 0 set.
 */
package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composer
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import kotlin.text.CharsKt__CharKt

/**
 * Restart block of BaseDialog: calls it again with the captured arguments on recomposition.
 * Both class ids do the same work.
 */
class BaseDialogRestartLambda(
    val show: Boolean,
    val onDismiss: () -> Unit,
    val onConfirm: () -> Unit,
    val cancelable: Boolean,
    val fullWidth: Boolean,
    val content: ComposableLambdaImpl,
    val changed: Int,
    val defaults: Int,
    val classId: Int
) : (Composer, Int) -> Unit {

    override fun invoke(composer: Composer, flags: Int) {
        when (classId) {
            0 -> {
                // Setting bit 0 forces BaseDialog to execute instead of skipping; for example
                // changed 6 becomes 7 before updateChangedFlags. The incoming flags argument is
                // never read.
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                CharsKt__CharKt.BaseDialog(show, onDismiss, onConfirm, cancelable, fullWidth, content, composer, updateChangedFlags, defaults)
            }
            else -> {
                val updateChangedFlags = Updater.updateChangedFlags(changed or 1)
                CharsKt__CharKt.BaseDialog(show, onDismiss, onConfirm, cancelable, fullWidth, content, composer, updateChangedFlags, defaults)
            }
        }
    }
}
