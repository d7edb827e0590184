/*
 * Suspends for 100 ms and then clears the double-tap flag, last region and last time together, but
 * only when called with a zero seek amount.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

// Resets seek-related state shortly after the seek amount drops to zero
internal suspend fun CoroutineScope.gestureHandlerSeekEnd(
    seekAmount: Int,
    isDoubleTapSeeking: MutableState<Boolean>,
    lastSeekRegion: MutableState<String?>,
    lastSeekTime: MutableState<Long?>,
) {
    // Any nonzero amount returns at once and leaves all three states untouched.
    if (seekAmount == 0) {
        delay(100)

        isDoubleTapSeeking.value = false
        lastSeekRegion.value = null
        lastSeekTime.value = null
    }
}
