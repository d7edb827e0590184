package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import kotlin.math.log2
import kotlin.math.pow
import live.alist.mpv.ui.player.PlayerViewModel

/**
 * One two-finger gesture: the pinch scales the video (video-zoom is log2 of the scale) and, with
 * pan and zoom on, the fingers' drag moves it through the handler's applyPan (smoothed over the
 * gesture, within what keeps the zoomed video covering its frame).
 */
internal fun GestureHandlerPinchPanGesture(
    viewModel: PlayerViewModel,
    panAndZoomEnabledDelegate: State<Boolean>,
    applyPan: (Float, Float, Float, FloatArray) -> Unit,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    val smoothedPan = FloatArray(3)
    do {
        val event = awaitPointerEvent()
        if (event.changes.count { it.pressed } >= 2) {
            val zoom = (viewModel.videoZoom.value + log2(event.calculateZoom())).coerceIn(-2f, 3f)
            viewModel.setVideoZoom(zoom)
            if (panAndZoomEnabledDelegate.value) {
                val scale = 2f.pow(zoom)
                val pan = event.calculatePan()
                applyPan(pan.x, pan.y, scale, smoothedPan)
            }
            event.changes.forEach { it.consume() }
        }
    } while (event.changes.any { it.pressed })
}
