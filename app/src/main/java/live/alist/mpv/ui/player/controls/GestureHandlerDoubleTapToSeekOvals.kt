package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Briefly enlarges the oval on each seek step, then restores its normal scale
internal suspend fun CoroutineScope.gestureHandlerDoubleTapToSeekOvals(
    amount: Int,
    scaleTarget: MutableState<Float>,
) {
    // A zero amount snaps straight to 1.0, with no pulse and no 100 ms wait.
    if (amount == 0) {
        scaleTarget.value = 1.0f
    } else {
        scaleTarget.value = 1.2f
        delay(100)
        scaleTarget.value = 1.0f
    }
}
