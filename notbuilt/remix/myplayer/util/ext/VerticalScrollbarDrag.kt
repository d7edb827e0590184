/*
 * Turns a vertical drag near the right edge of the container into thumb positions. It waits for a
 * first press on the initial pass and ignores presses outside a right-edge strip. Dragging starts
 * only once vertical movement passes the touch slop and exceeds the horizontal movement. From then
 * on it reports a 0 to 1 fraction to onDrag for each move until the pointer lifts.
 */
package remix.myplayer.util.ext

import androidx.compose.foundation.gestures.TapGestureDetectorKt
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.SuspendingPointerInputModifierNodeImpl
import androidx.compose.ui.unit.Density

// Drag gesture handler for the VerticalScrollbar component.
public suspend fun AwaitPointerEventScope.verticalScrollbarDrag(
    density: Density,
    onDrag: (Float) -> Unit,
    height: Float,
    isDragging: MutableState<Boolean>,
) {
    val passType = PointerEventPass.Initial
    val awaitScope = this as SuspendingPointerInputModifierNodeImpl.PointerEventHandlerCoroutine
    val thumbHeightPx = density.toPx_0680j_4(height)
    val touchSlop = awaitScope.viewConfiguration.touchSlop
    val down = TapGestureDetectorKt.awaitFirstDown(awaitScope, false, passType)
    // The high 32 bits of the packed position are x, the low 32 bits are y.
    val touchX = Float.fromBits((down.position shr 32).toInt())
    val containerWidth = (awaitScope.owner.boundsSize shr 32).toInt().toFloat()
    val containerPadding = density.toPx_0680j_4(8.0f)
    val totalRightPadding = density.toPx_0680j_4(16.0f)
    // The strip is 16 dp plus 8 dp wide; at density 2 that is 48 px, so in a 1080 px container any
    // press left of x 1032 returns.
    val trackWidth = totalRightPadding + containerPadding
    // Only touches near the right edge start a scrollbar drag.
    if (touchX < containerWidth - trackWidth) return
    var dragging = false
    var change = awaitScope.awaitPointerEvent(passType)
    while (true) {
        val active = change.changes.firstOrNull { it.id == down.id }
        // Ends the loop when the tracked pointer lifts or no longer appears in the event.
        if (active == null || !active.pressed) break
        val pos = active.position
        val dx = Float.fromBits((pos shr 32).toInt()) - Float.fromBits((down.position shr 32).toInt())
        val dy = Float.fromBits(pos.toInt()) - Float.fromBits(down.position.toInt())
        if (!dragging) {
            if (kotlin.math.abs(dy) >= touchSlop && kotlin.math.abs(dy) > kotlin.math.abs(dx)) {
                dragging = true
                isDragging.value = true
            } else {
                // Moves before the slop is passed are left unconsumed.
                change = awaitScope.awaitPointerEvent(passType)
                continue
            }
        }
        val usableTrackHeight = (awaitScope.owner.boundsSize and 0xffffffffL).toInt().toFloat() - thumbHeightPx
        if (usableTrackHeight > 0f) {
            // Centres the thumb on the finger: container height 1000 and thumb 100 give a track of
            // 900, and y 550 gives (550 - 50) / 900, about 0.56.
            val usedFraction = (Float.fromBits((pos.toInt())) - thumbHeightPx / 2f)
            val thumbFraction = usedFraction.coerceIn(0f, usableTrackHeight) / usableTrackHeight
            onDrag(thumbFraction)
        }
        // Marks the move consumed so handlers that check consumption can ignore it.
        active.consume()
        change = awaitScope.awaitPointerEvent(passType)
    }
    // Reached once the pointer lifts, whether or not a drag started.
    isDragging.value = false
}
