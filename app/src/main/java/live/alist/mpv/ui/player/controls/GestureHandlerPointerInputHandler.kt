/*
 * Turns a one-finger horizontal drag on the player into scrubbing through the playback position.
 * Each time invoke runs, it reads the setting flags once and installs no gesture loop while VR360
 * look modes are on or swipe seeking is disabled, locked or overridden by a vertical gesture.
 * Inside a gesture, the drag is classified once by distance, time and direction. Seeking then
 * pauses playback and shows the seek bar. After that, every move seeks to a clamped position and
 * publishes a HorizontalSeek update. A second finger or a release ends the seek, and playback
 * resumes only if it was playing before.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerUpdates
import live.alist.mpv.ui.player.PlayerViewModel

internal class GestureHandlerPointerInputHandler(
    private val isVr360Enabled: State<Boolean>,
    private val vr360MouseLookEnabled: State<Boolean>,
    private val vr360GyroscopeEnabled: State<Boolean>,
    private val horizontalSwipeToSeek: State<Boolean>,
    private val areControlsLocked: State<Boolean>,
    private val isVerticalGestureActive: MutableState<Boolean>,
    private val viewModel: PlayerViewModel,
    private val coroutineScope: CoroutineScope,
    private val horizontalSwipeSensitivity: State<Float>,
    private val isLongPressing: MutableState<Boolean>,
    private val isDynamicSpeedControlActive: MutableState<Boolean>,
    private val panelShown: State<Panels>,
    private val playbackPosition: State<Int?>,
    private val paused: State<Boolean?>,
    private val duration: State<Int?>
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // These values are read once per call of invoke, so a later change takes effect only when
        // invoke runs again.
        val isVr360EnabledValue = isVr360Enabled.value
        val vr360MouseLookEnabledValue = vr360MouseLookEnabled.value
        val vr360GyroscopeEnabledValue = vr360GyroscopeEnabled.value
        // Returning before awaitEachGesture means no drag here becomes a seek while VR360 mouse
        // look or gyroscope is in use.
        if (isVr360EnabledValue && (vr360MouseLookEnabledValue || vr360GyroscopeEnabledValue)) {
            return
        }

        val enabled = horizontalSwipeToSeek.value && !areControlsLocked.value && !isVerticalGestureActive.value
        if (!enabled) {
            return
        }

        awaitEachGesture {
            var isSeeking = false
            var seekStartPosition = 0f
            var wasPaused = false
            var gestureStartTime = 0L
            var startPosition = Offset.Zero
            // This stays null until a drag qualifies and is never reset within the gesture, so
            // classification happens at most once per touch.
            var gestureType: String? = null

            val down = awaitFirstDown()
            startPosition = down.position
            gestureStartTime = System.currentTimeMillis()
            // Sensitivity is captured at touch-down, so changing it mid-drag does not alter the
            // current seek.
            val sensitivity = horizontalSwipeSensitivity.value

            do {
                val event = awaitPointerEvent()
                val pressedPointerCount = event.changes.count { it.pressed }

                if (pressedPointerCount == 1) {
                    for (change in event.changes) {
                        if (!change.pressed) continue
                        val currentPosition = change.position
                        // Deltas are measured from the first down, not the previous event, so the
                        // seek amount grows with the total drag.
                        val deltaX = currentPosition.x - startPosition.x
                        val deltaY = currentPosition.y - startPosition.y
                        val elapsedTime = System.currentTimeMillis() - gestureStartTime

                        if (gestureType == null) {
                            // Example: deltaX 40 and deltaY 15 gives 40 > 30, so the drag counts
                            // as horizontal; deltaY 25 gives 40 > 50 false, so it does not.
                            val isHorizontalDominant = kotlin.math.abs(deltaX) > kotlin.math.abs(deltaY) * 2.0f
                            val hasMinimumDistance = kotlin.math.abs(deltaX) > 30f
                            val hasMinimumTime = elapsedTime > 100L

                            // If any check fails, gestureType stays null and the same checks run
                            // again on the next event.
                            if (
                                isHorizontalDominant &&
                                hasMinimumDistance &&
                                hasMinimumTime &&
                                !isLongPressing.value &&
                                !isDynamicSpeedControlActive.value &&
                                panelShown.value == Panels.None
                            ) {
                                gestureType = "horizontal_seek"
                                isSeeking = true
                                // A missing position counts as 0, and a missing paused flag counts
                                // as playing.
                                seekStartPosition = playbackPosition.value?.toFloat() ?: 0f
                                wasPaused = paused.value ?: false
                                if (!wasPaused) {
                                    viewModel.pause()
                                }
                                viewModel.showSeekBar()
                                // Consuming the change marks it handled for any other pointer
                                // handlers that check consumption.
                                change.consume()
                            }
                        }

                        if (gestureType == "horizontal_seek" && isSeeking) {
                            // Example: a start of 120, deltaX 200 and sensitivity 0.1 give 120 +
                            // 20 = 140, clamped to [0, duration]; a null duration clamps
                            // everything to 0.
                            val seekAmount = deltaX * sensitivity
                            val newPosition =
                                (seekStartPosition + seekAmount).coerceAtLeast(0f)
                                    .coerceAtMost(
                                        duration.value?.toFloat() ?: 0f
                                    )
                            viewModel.seekTo(
                                newPosition.toInt()
                            )
                            // The shown difference is relative to the seek start. For example, -15
                            // becomes "-" followed by the formatted 15.
                            val positionDiff = (newPosition - seekStartPosition).toInt()
                            val formattedPosition = formatSeekTime(newPosition.toInt())
                            val formattedDiff = if (positionDiff >= 0) {
                                "+${formatSeekTime(positionDiff)}"
                            } else {
                                "-${formatSeekTime(-positionDiff)}"
                            }
                            viewModel.playerUpdate.update {
                                PlayerUpdates.HorizontalSeek(formattedPosition, formattedDiff)
                            }
                            change.consume()
                        }
                    }
                } else if (pressedPointerCount > 1) {
                    // A second finger cancels the seek and ends this gesture.
                    if (isSeeking) {
                        // Clearing isSeeking here keeps the block after the loop from resuming
                        // playback a second time.
                        isSeeking = false
                        if (!wasPaused) {
                            viewModel.unpause()
                        }
                        viewModel.playerUpdate.update { PlayerUpdates.None }
                        viewModel.hideSeekBar()
                    }
                    // Breaking ends this gesture even while fingers remain down, so a new seek
                    // needs a fresh touch.
                    break
                }
            } while (event.changes.any { it.pressed })

            // A seek still active at release resumes playback here and runs the end block.
            // Launching the end block keeps the gesture loop from waiting on it.
            if (isSeeking) {
                if (!wasPaused) {
                    viewModel.unpause()
                }
                coroutineScope.launch(block = gestureSeekEndBlock(viewModel))
            }
        }
    }
}
