/*
 * Feeds taps on a vertical slider into handleVerticalSliderPress, which sets the value from the
 * touch point and reports press, release and cancel interactions to interactionSource.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlin.ranges.ClosedFloatingPointRange
import kotlinx.coroutines.coroutineScope

class VerticalSliderPressInput(
    private val enabled: Boolean,
    private val interactionSource: MutableInteractionSource,
    private val valueRange: ClosedFloatingPointRange<Float>,
    private val onValueChange: (Float) -> Unit,
    private val heightPx: MutableIntState,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Disabled sliders install no tap detection, so presses neither change the value nor emit
        // interactions.
        if (!enabled) return
        return coroutineScope {
            // Each press runs the shared handler, so a tap jumps the value to the touched
            // position.
            detectTapGestures(
                onPress = { offset: Offset ->
                    handleVerticalSliderPress(offset, interactionSource, valueRange, onValueChange, heightPx)
                },
            )
        }
    }
}
