/*
 * Acts as a no-argument function that launches onSeekToNext only when at least debounceInterval
 * milliseconds have passed since the last accepted call.
 */
package live.alist.mpv.musicml.ui.components

import androidx.compose.runtime.MutableLongState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The timestamp state comes from the caller, so every holder of the same state shares one debounce
 * window.
 */
class DebounceSeekToNextAction(private val debounceInterval: Long, private final val lastClickTime: MutableLongState, private final val coroutineScope: CoroutineScope, private final val onSeekToNext: () -> Unit) : () -> Unit {
    override fun invoke() {
        val currentTime: Long = System.currentTimeMillis();
        // Rejected calls leave the stored time unchanged, so the window is measured from the last
        // accepted call.
        if (currentTime - this.lastClickTime.longValue < this.debounceInterval) {
        } else {
            this.lastClickTime.longValue = currentTime;
            this.coroutineScope.launch {
                onSeekToNext()
            }
        }
    }
}
