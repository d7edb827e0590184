/*
 * Converts vertical drag gestures into slider values: each drag event maps the pointer's y against
 * the current heightPx and reports the value via onValueChange.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.ranges.ClosedFloatingPointRange

class VerticalSliderDragInput(
    private val enabled: Boolean,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val onValueChange: (Float) -> Unit,
    private val heightPx: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Disabled sliders skip gesture detection entirely.
        if (!enabled) return
        // Example: height 200, y = 50, range 0..100 gives 1 - 50/200 = 0.75, so 75; positions past
        // either edge clamp to the range ends.
        detectDragGestures(
            onDragEnd = {},
            onDragCancel = {},
            onDrag = { change, _ ->
                // Map the vertical pointer position (top = max) onto the value range
                val newPercentage = (1.0F - (change.position.y / heightPx.intValue)).coerceIn(0.0F, 1.0F)
                onValueChange(valueRange.start + newPercentage * (valueRange.endInclusive - valueRange.start))
            }
        )
    }
}
