/*
 * Keeps one shared loading state in a StateFlow and draws it as a progress dialog. showLoading
 * opens it with a message and an outside-cancel flag, and dismissLoading closes it by clearing
 * isOpen on the current DialogState. LoadingDialog collects the flow with lifecycle awareness and
 * shows a spinner beside the text, falling back to please_wait when the text is empty.
 */
package remix.myplayer.ui.dialog

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import live.alist.mpv.R
import remix.myplayer.ui.widget.common.TextPrimary
import remix.myplayer.util.ext.tryLaunch

/**
 * Starts closed with empty text, so the first showLoading call always takes its opening branch.
 */
val loadingState = MutableStateFlow(
    LoadingState(
        dialogState = DialogState(false),
        loadingText = "",
        cancelOutside = false
    )
)

fun runWithLoading(scope: CoroutineScope, block: suspend () -> Unit) {
    scope.tryLaunch(block = block)
}

fun showLoading(text: String, cancelOutside: Boolean) {
    // When the dialog is already open, the state is returned unchanged, so showLoading("A", false)
    // followed by showLoading("B", true) keeps "A" and false.
    loadingState.update {
        if (!it.dialogState.isOpen) {
            // copy is shallow, so the new state shares this same DialogState object, which has
            // just been marked open.
            it.dialogState.isOpen = true
            it.copy(
                loadingText = text,
                cancelOutside = cancelOutside
            )
        } else {
            it
        }
    }
}

fun dismissLoading() {
    // Mutates the shared DialogState in place instead of emitting a new LoadingState, so
    // loadingText and cancelOutside keep their last values.
    loadingState.value.dialogState.isOpen = false
}

@Composable
fun LoadingDialog(color: Color = MaterialTheme.colorScheme.primary) {
    val state by loadingState.collectAsStateWithLifecycle()
    BaseDialog(
        state.dialogState.isOpen,
        {},
        cancelOutside = state.cancelOutside
    ) {
        Row(
            modifier = Modifier.padding(24.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .padding(end = 24.dp)
                    .size(48.dp),
                color = color,
                strokeWidth = 4.dp
            )
            TextPrimary(
                text = state.loadingText.ifEmpty { LocalContext.current.getString(R.string.please_wait) },
                fontSize = 16.sp,
                align = TextAlign.Center,
                fontWeight = FontWeight.Medium
            )
        }
    }
}
