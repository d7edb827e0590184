package live.alist.mpv.ui.player.controls

import androidx.compose.runtime.snapshots.SnapshotStateList
import kotlinx.coroutines.CoroutineScope

// Records the start time of a new chevron animation
internal fun CoroutineScope.gestureHandlerCombiningChevronsAnimation(
    animations: SnapshotStateList<Long>,
) {
    // Values are nanoTime readings, so compare them only with System.nanoTime, never wall-clock
    // time.
    animations.add(System.nanoTime())
}
