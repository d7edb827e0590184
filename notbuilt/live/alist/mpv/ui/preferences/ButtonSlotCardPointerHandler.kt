/*
 * Installs a pointer handler that waits for press after press and writes false to the shared
 * expanded state after each one.
 */
package live.alist.mpv.ui.preferences

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

// Collapses the slot card on every pointer press, consumed or not.
internal class ButtonSlotCardPointerHandler(
    private val expandedState: MutableState<Boolean>,
) : PointerInputEventHandler {

    override suspend fun PointerInputScope.invoke() {
        awaitPointerEventScope {
            // The loop has no exit of its own; it ends only when the enclosing pointer-input
            // coroutine is cancelled.
            while (true) {
                awaitFirstDown(requireUnconsumed = false)
                setButtonSlotCardExpanded(expandedState, false)
            }
        }
    }
}
