/*
 * Provides a circular seek control. CircleSeekBarDraw paints the ring, arc and thumb, and stores
 * the canvas center into a shared state on every draw. The tap and drag handlers read that center
 * and turn a touch into progress through progressAt. The control keeps no progress of its own:
 * gestures only report through onProgressChanged, and the ring moves when the caller passes a new
 * progress.
 */
package remix.myplayer.ui.widget.app

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.roundToInt

/** Progress of a touch at [position]: its angle clockwise from 12 o'clock around [center]. */
private fun progressAt(position: Offset, center: Offset, progressMax: Int): Int {
    // The x offset is atan2's first argument and the flipped y offset its second, so 0 lies at 12
    // o'clock and angles grow clockwise. A touch straight right of center gives pi/2.
    val angle = atan2((position.x - center.x).toDouble(), (center.y - position.y).toDouble())
    // Negative angles are shifted up by a full turn, mapping -pi..pi onto 0..1 turns. With max
    // 120, a touch straight left gives -pi/2, which becomes a turn of 0.75 and progress 90.
    val turn = (if (angle < 0) angle + 2 * PI else angle) / (2 * PI)
    // A touch just left of 12 o'clock gives a turn close to 1, so it rounds to progressMax rather
    // than 0.
    return (turn * progressMax).roundToInt().coerceIn(0, progressMax)
}

/**
 * A ring with a thumb at [progress] of [progressMax], starting at 12 o'clock. A tap or a drag sets
 * the progress; [onProgressChanged] gets it and whether the user set it.
 */
@Composable
fun CircleSeekBar(
    modifier: Modifier = Modifier,
    thumbRadius: Dp = 8.dp,
    strokeWidth: Dp = 4.dp,
    progress: Int,
    progressMax: Int = 120,
    color: Color = MaterialTheme.colorScheme.primary,
    onProgressChanged: (Int, Boolean) -> Unit,
) {
    val canvasCenter = remember { mutableStateOf(Offset.Zero) }
    val canvasSize = remember { mutableStateOf(Size.Zero) }
    val onChange by rememberUpdatedState(onProgressChanged)
    Canvas(
        modifier
            .pointerInput(progressMax) {
                // Both handlers read canvasCenter at event time, so they use the center from the
                // latest draw.
                detectTapGestures { onChange(progressAt(it, canvasCenter.value, progressMax), true) }
            }
            .pointerInput(progressMax) {
                detectDragGestures { change, _ ->
                    onChange(progressAt(change.position, canvasCenter.value, progressMax), true)
                }
            },
        onDraw = CircleSeekBarDraw(color, strokeWidth, progress, progressMax, thumbRadius, canvasCenter, canvasSize)
    )
}
