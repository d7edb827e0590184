/*
 * Wraps dialog content in a rounded Surface inside a Compose Dialog window, and composes nothing
 * while hidden.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties

/**
 * A dialog window around [content] while [show]; a tap outside (when [cancelOutside]) or back runs
 * [onDismissRequest].
 */
@Composable
fun BaseDialog(
    show: Boolean,
    onDismissRequest: () -> Unit,
    onConfirm: (() -> Unit)? = null,
    cancelOutside: Boolean = true,
    fullWidth: Boolean = false,
    content: @Composable () -> Unit,
) {
    // Taking the Dialog out of composition is what closes its window.
    if (!show) return
    Dialog(
        onDismissRequest = onDismissRequest,
        properties = DialogProperties(
            dismissOnClickOutside = cancelOutside,
            usePlatformDefaultWidth = !fullWidth
        )
    ) {
        // With fullWidth the platform width limit is off, so the surface spans the window less
        // 16dp on each side; otherwise it wraps its content.
        Surface(
            modifier = if (fullWidth) Modifier.fillMaxWidth().padding(16.dp) else Modifier,
            shape = RoundedCornerShape(16.dp),
            content = content
        )
    }
}
