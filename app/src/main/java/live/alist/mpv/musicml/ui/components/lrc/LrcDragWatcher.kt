/*
 * Keeps a delayed copy of the lyric drag flag. The copy turns true as soon as dragging starts, and
 * turns false 1.5 seconds after dragging stops, when the list also scrolls back to the playing
 * line; watch() suspends for as long as it collects.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

class LrcDragWatcher(
    private val isDragState: Ref.ObjectRef<MutableState<Boolean>>,
    private val coroutineScope: CoroutineScope,
    private val isDragStateTmp: MutableState<Boolean>,
    private val listState: LazyListState,
    private val playIndex: State<Int>,
) {

    suspend fun watch() {
        // collectLatest cancels a pending delay when the flag changes again, so resuming a drag
        // within 1.5 seconds skips the scroll-back. The first emission is the current value, so
        // starting undragged also scrolls after 1.5 seconds.
        snapshotFlow { isDragState.element.value }.collectLatest { isDrag ->
            if (isDragState.element.value) {
                isDragStateTmp.value = true
            } else {
                // Once dragging stops, wait a moment before scrolling back to the playing line
                delay(1500)
                isDragStateTmp.value = false
                coroutineScope.launch {
                    listState.animateScrollToItem(playIndex.value)
                }
            }
        }
    }
}
