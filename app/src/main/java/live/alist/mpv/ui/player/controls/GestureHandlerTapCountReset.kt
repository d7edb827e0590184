/*
 * Waits out the double-tap window for a lone tap and then decides whether it becomes a single-tap
 * action. It reads Compose state shared with the gesture code, and after doubleTapTimeout it
 * checks again that no second tap, double-tap seek or long press has arrived. It then either sends
 * a center tap to the view model, or closes a panel and toggles the controls.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.update
import live.alist.mpv.ui.player.Panels
import live.alist.mpv.ui.player.PlayerViewModel

// Resolves a pending single tap once the double-tap timeout has passed, then resets tap state
internal suspend fun CoroutineScope.gestureHandlerTapCountReset(
    doubleTapTimeout: Long,
    viewModel: PlayerViewModel,
    tapCount: MutableState<Int>,
    pendingSingleTapRegion: MutableState<String?>,
    isDoubleTapSeeking: MutableState<Boolean>,
    longPressTriggeredDuringTouch: MutableState<Boolean>,
    useSingleTapForCenter: State<Boolean>,
    panelShown: State<Panels>,
    allowGesturesInPanels: State<Boolean>,
    controlsShown: State<Boolean>,
    pendingSingleTapPosition: MutableState<Offset?>,
    lastTapRegion: MutableState<String?>,
) {
    // Only a single pending tap waits for a possible second tap
    if (tapCount.value != 1 || pendingSingleTapRegion.value == null) return
    // Cancelling the coroutine during this wait skips both the tap action and the resets below.
    delay(doubleTapTimeout)
    if (tapCount.value == 1 && pendingSingleTapRegion.value != null && !isDoubleTapSeeking.value && !longPressTriggeredDuringTouch.value) {
        val tappedRegion = pendingSingleTapRegion.value
        // A center tap goes to handleCenterSingleTap only while useSingleTapForCenter is on;
        // otherwise it toggles the controls like any other region.
        if (useSingleTapForCenter.value && tappedRegion == "center") {
            viewModel.handleCenterSingleTap()
        } else {
            // An open panel is closed first, unless gestures are allowed while panels are shown.
            if (panelShown.value != Panels.None && !allowGesturesInPanels.value) {
                viewModel.panelShown.update { Panels.None }
            }
            if (controlsShown.value) {
                viewModel.hideControls()
            } else {
                viewModel.showControls()
            }
        }
        pendingSingleTapRegion.value = null
        pendingSingleTapPosition.value = null
    }

    // These reset even when the single tap did not fire, for example when a second tap raised
    // tapCount to 2 during the wait.
    tapCount.value = 0
    lastTapRegion.value = null
    // The seek amount is zeroed only when no double-tap seek is active.
    if (!isDoubleTapSeeking.value) {
        isDoubleTapSeeking.value = false
        viewModel.updateSeekAmount(0)
    }
}
