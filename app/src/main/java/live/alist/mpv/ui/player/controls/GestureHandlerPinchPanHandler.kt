/*
 * Installs the pinch-and-pan gesture loop and supplies the pan step it calls. invoke checks the
 * VR360 and control states once, then hands each gesture to GestureHandlerPinchPanGesture. It
 * passes an applyPan callback bound to this PointerInputScope so the pan math can use the view
 * size. applyPan turns pixel deltas into mpv pan units, smooths them in the caller's array, clamps
 * them and sends them through the view model.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.mpv.MPVLib
import live.alist.mpv.ui.player.PlayerViewModel

internal class GestureHandlerPinchPanHandler(
    private val isVr360EnabledDelegate: State<Boolean>,
    private val vr360MouseLookEnabledDelegate: State<Boolean>,
    private val vr360GyroscopeEnabledDelegate: State<Boolean>,
    private val pinchToZoomGestureDelegate: State<Boolean>,
    private val areControlsLockedDelegate: State<Boolean>,
    private val isVerticalGestureActiveDelegate: MutableState<Boolean>,
    private val viewModel: PlayerViewModel,
    private val panAndZoomEnabledDelegate: State<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        if (isVr360EnabledDelegate.value && (vr360MouseLookEnabledDelegate.value || vr360GyroscopeEnabledDelegate.value)) return
        // Unlike the pan-zoom handler, panAndZoomEnabledDelegate is not checked here; it is passed
        // on to the gesture object.
        if (!pinchToZoomGestureDelegate.value || areControlsLockedDelegate.value || isVerticalGestureActiveDelegate.value) return
        awaitEachGesture(
            GestureHandlerPinchPanGesture(
                viewModel = viewModel,
                panAndZoomEnabledDelegate = panAndZoomEnabledDelegate,
                applyPan = { deltaX, deltaY, scale, smoothedPan -> applyPan(this, viewModel, deltaX, deltaY, scale, smoothedPan) }
            )
        )
    }

    /**
     * deltaX and deltaY are pixel deltas and scale is a linear scale. smoothedPan holds the
     * smoothed x and y plus a seeded flag in smoothedPan[2]. smoothing is the smoothing weight.
     */
    private fun applyPan(
        scope: PointerInputScope,
        model: PlayerViewModel,
        deltaX: Float,
        deltaY: Float,
        scale: Float,
        smoothedPan: FloatArray,
        smoothing: Float = 0.5f
    ) {
        val width = scope.size.width.toFloat()
        val height = scope.size.height.toFloat()
        // A zero-sized view would make videoDisplaySize divide by zero, so nothing is applied.
        if (width <= 0f || height <= 0f) return
        val (videoWidth, videoHeight) = videoDisplaySize(scope)
        val panX = MPVLib.getPropertyDouble("video-pan-x")?.toFloat() ?: 0f
        val panY = MPVLib.getPropertyDouble("video-pan-y")?.toFloat() ?: 0f
        // mpv pan is measured in units of the zoomed video, so pixels are divided by videoWidth *
        // scale. smoothedPan is updated in place and keeps its state only while the caller reuses
        // the same array.
        val newPanX = panX + deltaX / (videoWidth * scale)
        val newPanY = panY + deltaY / (videoHeight * scale)
        if (smoothedPan[2] == 0f) {
            smoothedPan[0] = newPanX
            smoothedPan[1] = newPanY
            smoothedPan[2] = 1f
        }
        smoothedPan[0] += (newPanX - smoothedPan[0]) * smoothing
        smoothedPan[1] += (newPanY - smoothedPan[1]) * smoothing
        // For scale 3, maxPan = 2 / 6 ≈ 0.333; any scale at or below 1 gives 0.
        val maxPan = ((scale - 1f) / (2f * scale)).coerceAtLeast(0f)
        model.setVideoPan(
            smoothedPan[0].coerceIn(-maxPan, maxPan),
            smoothedPan[1].coerceIn(-maxPan, maxPan)
        )
    }

    /**
     * A video wider than the view fills its width, and a narrower one fills its height.
     */
    private fun videoDisplaySize(scope: PointerInputScope): Pair<Float, Float> {
        val width = scope.size.width.toFloat()
        val height = scope.size.height.toFloat()
        val videoAspect = MPVLib.getPropertyDouble("video-params/aspect")?.toFloat() ?: (width / height)
        return when {
            videoAspect >= width / height -> width to (width / videoAspect)
            else -> (videoAspect * height) to height
        }
    }

}
