/*
 * Handles one press on a vertical slider: emits a press, sets the value from the touch point, then
 * waits and closes the press with a release or cancel.
 */
package remix.myplayer.ui.widget.common

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.geometry.Offset
import kotlin.ranges.ClosedFloatingPointRange

internal suspend fun PressGestureScope.handleVerticalSliderPress(
    offset: Offset,
    interactionSource: MutableInteractionSource,
    valueRange: ClosedFloatingPointRange<Float>,
    onValueChange: (Float) -> Unit,
    heightPx: MutableIntState
) {
    val interaction = PressInteraction.Press(offset)
    interactionSource.emit(interaction)
    try {
        // Top maps to 1, bottom to 0; clamping keeps touches outside the bounds in range.
        val newPercentage = (1.0F - (offset.y / heightPx.intValue)).coerceIn(0.0F, 1.0F)
        val newValue =
            valueRange.start + newPercentage * (valueRange.endInclusive - valueRange.start)
        onValueChange(newValue)
        awaitRelease()
        interactionSource.emit(PressInteraction.Release(interaction))
    } catch (e: Exception) {
        // awaitRelease throws when the gesture is cancelled, so the press ends as cancelled.
        interactionSource.emit(PressInteraction.Cancel(interaction))
    }
}
