/*
 * A Compose modifier that follows one pointer per gesture. An outer loop waits for a press and
 * records where it started. An inner loop then tracks that pointer id until it lifts, using a
 * remembered flag so each drag reports its start and end once.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import kotlin.math.hypot

// Reports when the pointer moves past the touch slop (true) and when it is released after that (false).
// Events are watched in the Initial pass and never consumed.
fun Modifier.detectDragState(
    onDragStateChanged: (Boolean) -> Unit,
): Modifier = composed {
    val density = LocalDensity.current
    val viewConfiguration = LocalViewConfiguration.current
    val touchSlop = viewConfiguration.touchSlop
    // Held in remembered state so it survives recomposition; the flag stops true from being
    // reported again on every later move.
    val isDragging = remember { mutableStateOf(false) }
    val startPosX = remember { mutableFloatStateOf(0f) }
    val startPosY = remember { mutableFloatStateOf(0f) }

    pointerInput(Unit) {
        while (true) {
            val downEvent = awaitPointerEventScope {
                awaitPointerEvent(pass = PointerEventPass.Initial)
            }
            // Events with no changes, or whose first change is not pressed, are skipped, so only a
            // press starts tracking.
            val down = downEvent.changes.firstOrNull() ?: continue
            if (!down.pressed) continue

            startPosX.floatValue = down.position.x
            startPosY.floatValue = down.position.y

            awaitPointerEventScope {
                while (true) {
                    val event = awaitPointerEvent(pass = PointerEventPass.Initial)
                    // Only the pointer that began the press is followed; an event without its id
                    // ends tracking.
                    val change = event.changes.firstOrNull { it.id == down.id } ?: break
                    // Straight-line distance from the start, e.g. 6 px right and 8 px down gives
                    // 10 px.
                    val dist = hypot(
                        change.position.x - startPosX.floatValue,
                        change.position.y - startPosY.floatValue,
                    )
                    if (dist > touchSlop && !isDragging.value) {
                        isDragging.value = true
                        onDragStateChanged(true)
                    }
                    // Checked after the slop test, so a release that also crosses the slop reports
                    // true and then false in one event.
                    if (!change.pressed) {
                        if (isDragging.value) {
                            isDragging.value = false
                            onDragStateChanged(false)
                        }
                        break
                    }
                }
            }
        }
    }
}
