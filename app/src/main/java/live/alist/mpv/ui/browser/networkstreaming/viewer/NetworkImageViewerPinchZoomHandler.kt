package live.alist.mpv.ui.browser.networkstreaming.viewer

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import androidx.compose.ui.input.pointer.positionChange
import androidx.compose.ui.unit.IntSize
import kotlin.math.hypot

/**
 * Pointer input event handler for pinch-zoom gestures on an image page.
 *
 * Handles:
 * - Two-finger pinch: proportional zoom (asymmetric: zoom-in 0.5x, zoom-out 0.7x of the distance ratio)
 * - Single-finger pan when zoomed in: drag offset clamped via clampOffsetToBounds
 * - Zooming back to 1f: resets offset to Offset.Zero
 * - Slideshow mode: only waits until all pointers are released
 *
 * @param isSlideshowModeDelegate read at the start of each gesture
 * @param isZoomingDelegate set while two pointers pinch, cleared when the gesture ends
 * @param scaleDelegate reads current scale, writes new scale within gesture lifecycle
 * @param containerSizeDelegate container size used to compute the pan bounds
 * @param zoomStateDelegates per-page zoom level, written on each applied pinch step
 * @param imageAspectRatioDelegate image aspect ratio used to compute the pan bounds
 * @param offsetDelegate current pan offset, written on pinch and pan
 * @param page page index the zoom level is stored under
 */
internal class NetworkImageViewerPinchZoomHandler(
    private val isSlideshowModeDelegate: MutableState<Boolean>,
    private val isZoomingDelegate: MutableState<Boolean>,
    private val scaleDelegate: MutableState<Float>,
    private val containerSizeDelegate: MutableState<IntSize>,
    private val zoomStateDelegates: SnapshotStateMap<Int, Float>,
    private val imageAspectRatioDelegate: MutableState<Float>,
    private val offsetDelegate: MutableState<Offset>,
    private val page: Int,
) : PointerInputEventHandler {
    /**
     * Runs once per gesture. Every exit path clears isZoomingDelegate, so the flag never outlives
     * the fingers.
     */
    override suspend fun PointerInputScope.invoke() {
        awaitEachGesture {
            if (isSlideshowModeDelegate.value) {
                // In slideshow mode nothing is consumed. The gesture only drains events until
                // release, so the next gesture starts fresh.
                waitForAllPointersUp()
                isZoomingDelegate.value = false
                return@awaitEachGesture
            }

            // Null at the start of each gesture. The first pinch frame then measures from the
            // pointers' previous positions.
            var prevPinchDist: Float? = null

            while (true) {
                val event = awaitPointerEvent()
                val changes = event.changes

                when {
                    // Only exactly two pointers pinch. Three or more fall to the else branch,
                    // which clears the zoom flag.
                    changes.size == 2 -> {
                        val c0 = changes[0]
                        val c1 = changes[1]
                        if (c0.pressed && c1.pressed) {
                            isZoomingDelegate.value = true
                            val dx = c0.position.x - c1.position.x
                            val dy = c0.position.y - c1.position.y
                            val currentDist = hypot(dx, dy)

                            val prevDist =
                                prevPinchDist ?: run {
                                    val prevDx = c0.previousPosition.x - c1.previousPosition.x
                                    val prevDy = c0.previousPosition.y - c1.previousPosition.y
                                    hypot(prevDx, prevDy)
                                }

                            // Guards the division by prevDist. Zero, NaN or infinite distances
                            // skip the step but still update prevPinchDist.
                            if (prevDist > 0f && prevDist.isFinite() && currentDist > 0f && currentDist.isFinite()) {
                                val ratio = (currentDist - prevDist) / prevDist
                                // Spreading fingers from 100 to 120 px gives ratio 0.2 and factor
                                // 1.1. Closing from 100 to 80 gives ratio -0.2 and factor 0.86.
                                val scaleFactor =
                                    when {
                                        ratio > 0f -> 1f + ratio * 0.5f
                                        ratio < 0f -> 1f + ratio * 0.7f
                                        else -> 1f
                                    }
                                val newScale = (scaleDelegate.value * scaleFactor).coerceIn(1f, 5f)
                                // The midpoint movement of both fingers pans the image during the
                                // pinch.
                                val centroidDrag = (c0.positionChange() + c1.positionChange()) / 2f
                                val newOffset =
                                    if (newScale > 1f) {
                                        val bounds =
                                            calculateZoomPanBounds(
                                                containerSize = containerSizeDelegate.value,
                                                imageAspectRatio = imageAspectRatioDelegate.value,
                                                scale = newScale,
                                            )
                                        clampOffsetToBounds(offsetDelegate.value + centroidDrag, bounds)
                                    } else {
                                        Offset.Zero
                                    }
                                // Events are written and consumed only when the scale or position
                                // changed. Otherwise they stay available to other handlers.
                                if (newScale != scaleDelegate.value || centroidDrag.getDistance() > 0f) {
                                    scaleDelegate.value = newScale
                                    offsetDelegate.value = newOffset
                                    zoomStateDelegates[page] = if (newScale > 1f) newScale else 1f
                                    c0.consume()
                                    c1.consume()
                                }
                            }
                            // Stores the last measured distance, so the next frame compares
                            // against it rather than against previousPosition.
                            prevPinchDist = currentDist
                        }
                    }
                    // Single-finger pan applies only when zoomed in. At scale 1 the change is left
                    // unconsumed.
                    changes.size == 1 && scaleDelegate.value > 1f -> {
                        val change = changes.first()
                        if (change.pressed) {
                            val drag = change.positionChange()
                            // Moves of 1 px or less are ignored and left unconsumed.
                            if (drag.getDistance() > 1f) {
                                val bounds =
                                    calculateZoomPanBounds(
                                        containerSize = containerSizeDelegate.value,
                                        imageAspectRatio = imageAspectRatioDelegate.value,
                                        scale = scaleDelegate.value,
                                    )
                                offsetDelegate.value =
                                    clampOffsetToBounds(offsetDelegate.value + drag, bounds)
                                change.consume()
                            }
                        }
                        // Lifting back to one finger forces a fresh baseline if a second finger
                        // returns.
                        prevPinchDist = null
                    }
                    else -> {
                        isZoomingDelegate.value = false
                        prevPinchDist = null
                    }
                }

                // The gesture ends once no pointer is pressed, including on an event with no
                // changes.
                if (changes.isEmpty() || changes.none { it.pressed }) break
            }
            isZoomingDelegate.value = false
        }
    }

    /**
     * Consumes nothing. It returns on the first event with no pressed pointer.
     */
    private suspend fun AwaitPointerEventScope.waitForAllPointersUp() {
        while (true) {
            val event = awaitPointerEvent()
            val changes = event.changes
            if (changes.isEmpty() || changes.none { it.pressed }) {
                break
            }
        }
    }
}
