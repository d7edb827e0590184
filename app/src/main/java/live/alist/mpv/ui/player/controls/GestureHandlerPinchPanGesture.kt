package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.mpv.MPVLib
import kotlin.math.log2
import kotlin.math.pow
import live.alist.mpv.ui.player.PlayerViewModel

/**
 * One two-finger gesture: the pinch scales the video (video-zoom is log2 of the scale) and, with
 * pan and zoom on, the fingers' drag moves it within what keeps the zoomed video covering its
 * frame.
 */
internal fun GestureHandlerPinchPanGesture(
    viewModel: PlayerViewModel,
    panAndZoomEnabledDelegate: State<Boolean>,
    scope: PointerInputScope,
): suspend AwaitPointerEventScope.() -> Unit = {
    awaitFirstDown(requireUnconsumed = false)
    do {
        val event = awaitPointerEvent()
        if (event.changes.count { it.pressed } >= 2) {
            val zoom = (viewModel.videoZoom.value + log2(event.calculateZoom())).coerceIn(-2f, 3f)
            viewModel.setVideoZoom(zoom)
            if (panAndZoomEnabledDelegate.value) {
                val scale = 2f.pow(zoom)
                val pan = event.calculatePan()
                val maxPan = ((scale - 1f) / (2f * scale)).coerceAtLeast(0f)
                val panX = (MPVLib.getPropertyDouble("video-pan-x") ?: 0.0).toFloat() + pan.x / (scope.size.width * scale)
                val panY = (MPVLib.getPropertyDouble("video-pan-y") ?: 0.0).toFloat() + pan.y / (scope.size.height * scale)
                viewModel.setVideoPan(panX.coerceIn(-maxPan, maxPan), panY.coerceIn(-maxPan, maxPan))
            }
            event.changes.forEach { it.consume() }
        }
    } while (event.changes.any { it.pressed })
}
