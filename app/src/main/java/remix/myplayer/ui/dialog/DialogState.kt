package remix.myplayer.ui.dialog

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue

/** Whether a dialog is shown. */
class DialogState(initial: Boolean = false) {
    /** Read and set as `isOpen`; Java callers use `isOpen()` and `setOpen(open)`. */
    var isOpen by mutableStateOf(initial)

    fun show() {
        isOpen = true
    }

    fun dismiss() {
        isOpen = false
    }
}

/** Kotlin callers write `setOpen(open)` as Java ones do. */
fun DialogState.setOpen(open: Boolean) {
    isOpen = open
}

@Composable
fun rememberDialogState(initial: Boolean = false): DialogState = remember { DialogState(initial) }
