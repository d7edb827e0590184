/*
 * A tap callback that jumps playback to the tapped lyric line's start time, then animates the
 * lyric list to that line's position.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.viewmodel.LrcViewModel

class LrcLineClickAction(
    private val lrcViewModel: LrcViewModel,
    private val line: LrcEntryData,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val index: Int,
) : () -> Unit {

    override fun invoke() {
        lrcViewModel.seekTo(line.startTime)
        // The scroll animation suspends, so it is launched on the given scope rather than blocking
        // the seek.
        coroutineScope.launch {
            listState.animateScrollToItem(index)
        }
    }

}
