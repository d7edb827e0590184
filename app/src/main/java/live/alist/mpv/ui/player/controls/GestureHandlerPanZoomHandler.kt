/*
 * Turns a one-finger drag into a video pan while the mpv video is zoomed in. invoke checks the
 * feature and lock states and then loops over gestures. Each gesture waits for a press and ignores
 * movement until it passes a drag threshold. After that, each pixel step becomes mpv pan units,
 * using the zoom scale and the fitted video size from videoDisplaySize. The result is smoothed,
 * clamped and passed to setVideoPan; a second finger or lifting the finger ends the gesture.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import `is`.xyz.mpv.MPVLib
import kotlin.math.pow
import kotlin.math.sqrt
import live.alist.mpv.ui.player.PlayerViewModel

internal class GestureHandlerPanZoomHandler(
    private val isVr360EnabledDelegate: State<Boolean>,
    private val vr360MouseLookEnabledDelegate: State<Boolean>,
    private val vr360GyroscopeEnabledDelegate: State<Boolean>,
    private val panAndZoomEnabledDelegate: State<Boolean>,
    private val pinchToZoomGestureDelegate: State<Boolean>,
    private val areControlsLockedDelegate: State<Boolean>,
    private val isVerticalGestureActiveDelegate: MutableState<Boolean>,
    private val viewModel: PlayerViewModel
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // These states, like those below, are read once when this block starts and are not
        // rechecked inside the gesture loop.
        if (isVr360EnabledDelegate.value && (vr360MouseLookEnabledDelegate.value || vr360GyroscopeEnabledDelegate.value)) return
        if (panAndZoomEnabledDelegate.value && pinchToZoomGestureDelegate.value) {
            if (!areControlsLockedDelegate.value && !isVerticalGestureActiveDelegate.value) {
                awaitEachGesture {
                    val down = awaitFirstDown()
                    var prevX = down.position.x
                    var prevY = down.position.y
                    // Holds the smoothed pan x and y; index 2 stays 0 until the first target seeds
                    // them. A new array is made for each gesture.
                    val smoothedPan = floatArrayOf(0.0f, 0.0f, 0.0f)
                    var isDragging = false
                    val dragThreshold = 20f
                    while (true) {
                        val event = awaitPointerEvent()
                        val pressed = event.changes.filter { it.pressed }
                        when {
                            pressed.size > 1 -> break
                            pressed.isEmpty() -> break
                            pressed.size == 1 -> {
                                val pointer = pressed[0]
                                // mpv video-zoom is a base-2 logarithm, so 0 means unzoomed;
                                // panning runs only above 0, and an unreadable value counts as 0.
                                val zoom = MPVLib.getPropertyDouble("video-zoom")?.toFloat() ?: 0f
                                if (zoom <= 0f) continue

                                val pos = pointer.position
                                if (!isDragging) {
                                    val totalDx = pos.x - prevX
                                    val totalDy = pos.y - prevY
                                    
                                    // Movement of up to 20 px from the press is ignored. Once it
                                    // is passed, prev is reset to the current point so the pan
                                    // starts at zero instead of jumping by the threshold distance.
                                    if (sqrt(totalDx * totalDx + totalDy * totalDy) > dragThreshold) {
                                        isDragging = true
                                        prevX = pos.x
                                        prevY = pos.y
                                    }
                                }

                                if (isDragging) {
                                    val w = size.width.toFloat()
                                    val h = size.height.toFloat()
                                    if (w > 0f && h > 0f) {
                                        // With zoom 1 the scale is 2, so a 100 px drag on a 1000
                                        // px wide fitted video adds 100 / (1000 * 2) = 0.05 to the
                                        // pan.
                                        val scale = 2.0.pow(zoom.toDouble()).toFloat()
                                        val (videoW, videoH) = videoDisplaySize(this@awaitEachGesture)

                                        val panX = MPVLib.getPropertyDouble("video-pan-x")?.toFloat() ?: 0f
                                        val panY = MPVLib.getPropertyDouble("video-pan-y")?.toFloat() ?: 0f

                                        val targetX = panX + (pos.x - prevX) / (videoW * scale)
                                        val targetY = panY + (pos.y - prevY) / (videoH * scale)

                                        if (smoothedPan[2] == 0f) {
                                            smoothedPan[0] = targetX
                                            smoothedPan[1] = targetY
                                            smoothedPan[2] = 1f
                                        }
                                        smoothedPan[0] += (targetX - smoothedPan[0]) * 0.5f  // EMA smoothing factor
                                        smoothedPan[1] += (targetY - smoothedPan[1]) * 0.5f

                                        // With scale 2, maxPan = 1 / 4 = 0.25, which stops the
                                        // zoomed video from moving past the fitted video area.
                                        val maxPan = ((scale - 1f) / (2f * scale)).coerceAtLeast(0f)
                                        viewModel.setVideoPan(
                                            smoothedPan[0].coerceIn(-maxPan, maxPan),
                                            smoothedPan[1].coerceIn(-maxPan, maxPan)
                                        )

                                        prevX = pos.x
                                        prevY = pos.y
                                    }

                                    // The pointer is consumed only once dragging has begun, so
                                    // movement below the threshold stays visible to other
                                    // handlers.
                                    pointer.consume()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * For a 2000 x 1000 view and 16:9 video (about 1.78, below the view's 2.0), this returns a
     * height-limited 1778 x 1000. With no aspect from mpv it returns the full view size.
     */
    private fun videoDisplaySize(scope: AwaitPointerEventScope): Pair<Float, Float> {
        val width = scope.size.width.toFloat()
        val height = scope.size.height.toFloat()
        val videoAspect = MPVLib.getPropertyDouble("video-params/aspect")?.toFloat() ?: (width / height)
        return when {
            videoAspect >= width / height -> width to (width / videoAspect)
            else -> (videoAspect * height) to height
        }
    }

}
