/*
 * Renders one lyric row of a lazy list from the entry at the given index. The number of word
 * timings on that line chooses between a timed path and a plain path. Both paths mark the row
 * current when its index equals playIndexState. Each hands KaraokeLyricLineNew a remembered tap
 * handler built from the view model, scope, list state and index. Only the timed path reads
 * currentTimeMillisState, so playback time is read just for rows with word-level timing.
 */
package live.alist.mpv.musicml.ui.components.lrc

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import kotlinx.coroutines.CoroutineScope
import live.alist.mpv.musicml.entity.data.LrcEntryData
import live.alist.mpv.musicml.viewmodel.LrcViewModel

/**
 * 项目内容组合Lambda类
 */
internal class LrcItemsContentLambda(
    private val items: List<LrcEntryData>,
    private val lrcViewModel: LrcViewModel,
    private val coroutineScope: CoroutineScope,
    private val listState: LazyListState,
    private val playIndexState: State<Int>,
    private val currentTimeMillisState: MutableLongState
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val lineData = items[index]
        // More than one timing counts as word-level karaoke; a line with zero or one timing takes
        // the plain branch.
        if (lineData.wordTimings.size > 1) {
            val isCurrentLine = index == playIndexState.value
            val currentTimeMillis = currentTimeMillisState.longValue
            // The keys cover every captured value, so the handler is rebuilt when the row's entry
            // or index changes but kept while only time changes.
            val onClick = remember(lrcViewModel, lineData, coroutineScope, listState, index) {
                LrcTapActionTimed(
                    lrcViewModel,
                    lineData,
                    coroutineScope,
                    listState,
                    index
                )
            }
            KaraokeLyricLineNew(
                timedLyricsEntry = lineData,
                currentTimeMs = currentTimeMillis,
                isCurrentLine = isCurrentLine,
                onClick = onClick
            )
        } else {
            val isCurrentLine = index == playIndexState.value
            val onClick = remember(lrcViewModel, lineData, coroutineScope, listState, index) {
                LrcTapAction(
                    lrcViewModel,
                    lineData,
                    coroutineScope,
                    listState,
                    index
                )
            }
            KaraokeLyricLineNew(
                timedLyricsEntry = lineData,
                isCurrentLine = isCurrentLine,

                onClick = onClick,
            )
        }
    }
}
