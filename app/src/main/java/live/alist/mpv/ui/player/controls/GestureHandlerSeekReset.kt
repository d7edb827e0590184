/*
 * Tears down a double-tap seek in a fixed order: the local seek states and the view model's amount
 * and text are cleared first, and the seek bar is hidden last, about 900 ms after the call.
 */
package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import live.alist.mpv.ui.player.PlayerViewModel

// Resets seek state and text after a delay, then hides the seek bar
internal suspend fun CoroutineScope.gestureHandlerSeekReset(
    viewModel: PlayerViewModel,
    isDoubleTapSeeking: MutableState<Boolean>,
    lastSeekRegion: MutableState<String?>,
    lastSeekTime: MutableState<Long?>,
) {
    // If the coroutine is cancelled during this wait, none of the resets below run.
    delay(800)
    isDoubleTapSeeking.value = false
    lastSeekRegion.value = null
    lastSeekTime.value = null
    viewModel.updateSeekAmount(0)
    viewModel.updateSeekText(null)
    delay(100)
    viewModel.hideSeekBar()
}
