package live.alist.mpv.musicml.ui.xy

import androidx.compose.foundation.gestures.DraggableState
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Tap handling for the slider: a press records where the thumb should jump to,
 * and a completed tap runs a drag on [draggableState] followed by the
 * gesture-end callback.
 */
private class SliderTapHandler(
    private val isRtl: Boolean,
    private val maxPx: Int,
    private val pressOffset: MutableState<Float>,
    private val rawOffset: State<Float>,
    private val scope: CoroutineScope,
    private val draggableState: DraggableState,
    private val gestureEndAction: State<(suspend (Float) -> Unit)?>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        detectTapGestures(
            onPress = { pos ->
                val targetPx = if (isRtl) maxPx - pos.x else pos.x
                // Offset of the pressed position relative to the current thumb position.
                pressOffset.value = targetPx - rawOffset.value
            },
            onTap = {
                scope.launch {
                    // onTap cannot suspend, so the drag is launched in scope; the end callback
                    // waits until drag returns.
                    draggableState.drag {
                        // A zero delta moves nothing by itself; any jump comes from the
                        // pressOffset stored in onPress.
                        dragBy(0f)
                    }
                    // Read at call time so the latest callback runs; null skips it.
                    gestureEndAction.value?.invoke(0f)
                }
            },
        )
    }
}
