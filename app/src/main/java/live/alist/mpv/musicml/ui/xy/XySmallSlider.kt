/*
 * Draws a thin horizontal progress slider on a Compose canvas and reports the position the user
 * picks as a fraction from 0 to 1. Taps and drags both store that fraction locally and pass it to
 * the callback. While a drag is in progress the drawn position follows the local value; otherwise
 * it follows the caller's progress, and either change is animated. The drawing stacks a full-width
 * track, a partial fill up to trackFraction, and an active fill up to the animated progress,
 * topped by a round thumb.
 */
package live.alist.mpv.musicml.ui.xy

import android.util.Log
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun XySmallSlider(
    modifier: Modifier = Modifier,
    progress: Float,
    trackFraction: Float = 0f,
    onProgressChanged: (Float) -> Unit,
    activeColor: Color = MaterialTheme.colorScheme.onSurface,
    inactiveColor: Color = MaterialTheme.colorScheme.onSurfaceVariant.copy(alpha = 0.5f),
    trackColor: Color = MaterialTheme.colorScheme.surfaceContainerLowest,
    height: Dp = 4.dp,
    thumbRadius: Dp = 6.dp
) {
    var isDragging = remember { mutableStateOf(false) }
    // Seeded from the initial progress only once; it is only read while dragging.
    var updatedProgress = remember { mutableFloatStateOf(progress) }
    // Both pointerInput blocks are keyed on Unit and never restart, so they read the callback
    // through this state to always call the latest one.
    val currentOnProgressChanged by rememberUpdatedState(onProgressChanged)

    // Animates toward the local drag value while dragging, otherwise toward the caller's progress.
    val animatedProgress by animateFloatAsState(
        targetValue = if (isDragging.value) updatedProgress.floatValue else progress,
        label = "Progress Animation"
    )

    Canvas(
        modifier = modifier
            .fillMaxWidth()
            .height(height)
            .pointerInput(Unit) {
                // A tap at x=150 on a 300px-wide slider gives 0.5; the coercion keeps the result
                // within 0 to 1.
                detectTapGestures { offset ->
                    val newProgress = (offset.x / size.width).coerceIn(0f, 1f)
                    updatedProgress.floatValue = newProgress
                    Log.i("music","切换位置1")
                    currentOnProgressChanged(newProgress)
                }
            }
            .pointerInput(Unit) {
                // Clamps the pointer x to the width before dividing, so x=-20 gives 0 and x=350 on
                // a 300px width gives 1.
                detectDragGestures(
                    onDragStart = { isDragging.value = true },
                    onDragEnd = { isDragging.value = false },
                    onDragCancel = { isDragging.value = false },
                    onDrag = { change,_ ->
                        val newProgress = change.position.x.coerceIn(0f, size.width.toFloat()) / size.width
                        updatedProgress.floatValue = newProgress
                        Log.i("music","切换位置2")
                        currentOnProgressChanged(updatedProgress.floatValue)
                    }
                )
            }
    ) {
        val width = size.width
        val centerY = size.height / 2

        // 背景轨道
        drawLine(
            color = trackColor,
            start = Offset(0f, centerY),
            end = Offset(width, centerY),
            strokeWidth = height.toPx(),
            cap = StrokeCap.Round
        )
        // A trackFraction of 0.3 on a 300px width ends this fill at 90px.
        drawLine(
            color = inactiveColor,
            start = Offset(0f, centerY),
            end = Offset(width * trackFraction, centerY),
            strokeWidth = height.toPx(),
            cap = StrokeCap.Round
        )
        // 已进轨道
        drawLine(
            color = activeColor,
            start = Offset(0f, centerY),
            end = Offset(width * animatedProgress, centerY),
            strokeWidth = height.toPx(),
            cap = StrokeCap.Round
        )
        // The thumb is centred on the end of the active fill, so the two move together during the
        // animation.
        val thumbPosition = Offset(width * animatedProgress, centerY)
        // 滑块
        drawCircle(
            color = activeColor, // 滑块颜色
            radius = thumbRadius.toPx(),
            center = thumbPosition
        )
    }
}
